package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.base.app.utility.ads.banner_ad.view.BannerAdViewSmall;
import com.coinidentifier.coinsnap.coinvalue.ai.R;
import ui.RootViewProvider;

/**
 * The scanner screen: camera preview with its finder, capture, gallery, tip, flash and zoom controls, the two side thumbnails and the banner slot.
 */
public final class ActivityScanCoinBinding implements RootViewProvider
{
	/**
	 * This class implements RootViewProvider, not ViewBinding, so callers reach the root through
	 * getRootView. bind casts the given view to ConstraintLayout.
	 */
	public final ConstraintLayout root;
	public final PreviewView viewPreview;
	/**
	 * viewFinderWindow, btnZoomIn and btnZoomOut are typed as plain View, so any view type in the
	 * layout binds to them.
	 */
	public final View viewFinderWindow;
	public final FrameLayout flCapture;
	public final ImageView ivClose;
	public final ImageView ivGallery;
	public final ImageView ivTip;
	public final ImageView ivObverse;
	public final ImageView ivReverse;
	public final CardView cvFlash;
	public final ProgressBar progressBar;
	public final SeekBar seekBarZoom;
	public final View btnZoomIn;
	public final View btnZoomOut;
	public final BannerAdViewSmall viewBannerAd;
	
	public ActivityScanCoinBinding(ConstraintLayout root, PreviewView viewPreview, View viewFinderWindow, FrameLayout flCapture, ImageView ivClose, ImageView ivGallery, ImageView ivTip, ImageView ivObverse, ImageView ivReverse, CardView cvFlash, ProgressBar progressBar, SeekBar seekBarZoom, View btnZoomIn, View btnZoomOut, BannerAdViewSmall viewBannerAd)
	{
		this.root = root;
		this.viewPreview = viewPreview;
		this.viewFinderWindow = viewFinderWindow;
		this.flCapture = flCapture;
		this.ivClose = ivClose;
		this.ivGallery = ivGallery;
		this.ivTip = ivTip;
		this.ivObverse = ivObverse;
		this.ivReverse = ivReverse;
		this.cvFlash = cvFlash;
		this.progressBar = progressBar;
		this.seekBarZoom = seekBarZoom;
		this.btnZoomIn = btnZoomIn;
		this.btnZoomOut = btnZoomOut;
		this.viewBannerAd = viewBannerAd;
	}
	
	public static ActivityScanCoinBinding inflate(LayoutInflater inflater)
	{
		return inflate(inflater, null, false);
	}
	
	public static ActivityScanCoinBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
	{
		// The view is inflated unattached, so parent only supplies layout params. If
		// attachToParent is true, parent must be non-null or addView throws.
		View view = inflater.inflate(R.layout.activity_scan_coin, parent, false);
		if (attachToParent)
		{
			parent.addView(view);
		}
		return bind(view);
	}
	
	/**
	 * Finds each child view by id; the first one missing is named in the exception.
	 */
	public static ActivityScanCoinBinding bind(View view)
	{
		PreviewView viewPreview = ViewBindings.findChildViewById(view, R.id.view_preview);
		if (viewPreview == null)
		{
			throw missing(view, R.id.view_preview);
		}
		View viewFinderWindow = ViewBindings.findChildViewById(view, R.id.view_finder_window);
		if (viewFinderWindow == null)
		{
			throw missing(view, R.id.view_finder_window);
		}
		FrameLayout flCapture = ViewBindings.findChildViewById(view, R.id.fl_capture);
		if (flCapture == null)
		{
			throw missing(view, R.id.fl_capture);
		}
		ImageView ivClose = ViewBindings.findChildViewById(view, R.id.iv_close);
		if (ivClose == null)
		{
			throw missing(view, R.id.iv_close);
		}
		ImageView ivGallery = ViewBindings.findChildViewById(view, R.id.iv_gallery);
		if (ivGallery == null)
		{
			throw missing(view, R.id.iv_gallery);
		}
		ImageView ivTip = ViewBindings.findChildViewById(view, R.id.iv_tip);
		if (ivTip == null)
		{
			throw missing(view, R.id.iv_tip);
		}
		ImageView ivObverse = ViewBindings.findChildViewById(view, R.id.iv_obverse);
		if (ivObverse == null)
		{
			throw missing(view, R.id.iv_obverse);
		}
		ImageView ivReverse = ViewBindings.findChildViewById(view, R.id.iv_reverse);
		if (ivReverse == null)
		{
			throw missing(view, R.id.iv_reverse);
		}
		CardView cvFlash = ViewBindings.findChildViewById(view, R.id.cv_flash);
		if (cvFlash == null)
		{
			throw missing(view, R.id.cv_flash);
		}
		ProgressBar progressBar = ViewBindings.findChildViewById(view, R.id.progress_bar);
		if (progressBar == null)
		{
			throw missing(view, R.id.progress_bar);
		}
		SeekBar seekBarZoom = ViewBindings.findChildViewById(view, R.id.seek_bar_zoom);
		if (seekBarZoom == null)
		{
			throw missing(view, R.id.seek_bar_zoom);
		}
		View btnZoomIn = ViewBindings.findChildViewById(view, R.id.btn_zoom_in);
		if (btnZoomIn == null)
		{
			throw missing(view, R.id.btn_zoom_in);
		}
		View btnZoomOut = ViewBindings.findChildViewById(view, R.id.btn_zoom_out);
		if (btnZoomOut == null)
		{
			throw missing(view, R.id.btn_zoom_out);
		}
		BannerAdViewSmall viewBannerAd = ViewBindings.findChildViewById(view, R.id.view_banner_ad);
		if (viewBannerAd == null)
		{
			throw missing(view, R.id.view_banner_ad);
		}
		// The cast requires the root of activity_scan_coin to be a ConstraintLayout. Argument
		// order must match the constructor's parameter order.
		return new ActivityScanCoinBinding((ConstraintLayout) view, viewPreview, viewFinderWindow, flCapture, ivClose, ivGallery, ivTip, ivObverse, ivReverse, cvFlash, progressBar, seekBarZoom, btnZoomIn, btnZoomOut, viewBannerAd);
	}
	
	/**
	 * This method returns the exception rather than throwing it, so each call site reads "throw
	 * missing(...)" and the compiler sees that the branch ends there.
	 */
	private static NullPointerException missing(View view, int id)
	{
		return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
	}
	
	/**
	 * This class is not a View, so this method does not clash with View.getRootView. It returns
	 * the bound layout root.
	 */
	@Override
	public View getRootView()
	{
		return root;
	}
}
