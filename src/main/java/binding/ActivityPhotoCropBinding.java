package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.base.app.utility.ads.native_ad.view.NativeAdViewLarge;
import com.canhub.cropper.CropImageView;
import com.coinidentifier.coinsnap.coinvalue.ai.R;
import ui.RootViewProvider;

/**
 * The crop screen: the crop view, a toolbar, the Done button, a loading cover and the native ad slot.
 */
public final class ActivityPhotoCropBinding implements RootViewProvider
{
	public final ConstraintLayout root;
	public final CropImageView cropView;
	public final Toolbar toolbar;
	public final View btnDone;
	public final View loadingView;
	public final NativeAdViewLarge viewNativeAd;
	
	/**
	 * All views are non-null here; bind throws before building a binding with any view missing.
	 */
	public ActivityPhotoCropBinding(ConstraintLayout root, CropImageView cropView, Toolbar toolbar, View btnDone, View loadingView, NativeAdViewLarge viewNativeAd)
	{
		this.root = root;
		this.cropView = cropView;
		this.toolbar = toolbar;
		this.btnDone = btnDone;
		this.loadingView = loadingView;
		this.viewNativeAd = viewNativeAd;
	}
	
	public static ActivityPhotoCropBinding inflate(LayoutInflater inflater)
	{
		// With no parent, the root's layout params from the layout are not applied.
		return inflate(inflater, null, false);
	}
	
	public static ActivityPhotoCropBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
	{
		// Inflated unattached, then added by hand, so bind always gets the layout's root rather
		// than the parent.
		View view = inflater.inflate(R.layout.activity_photo_crop, parent, false);
		if (attachToParent)
		{
			// parent must be non-null whenever attachToParent is true.
			parent.addView(view);
		}
		return bind(view);
	}
	
	/**
	 * Finds each child view by id; the first one missing is named in the exception.
	 */
	public static ActivityPhotoCropBinding bind(View view)
	{
		// Checked in layout order, so the first missing id is the one reported.
		CropImageView cropView = ViewBindings.findChildViewById(view, R.id.crop_view);
		if (cropView == null)
		{
			throw missing(view, R.id.crop_view);
		}
		Toolbar toolbar = ViewBindings.findChildViewById(view, R.id.toolbar);
		if (toolbar == null)
		{
			throw missing(view, R.id.toolbar);
		}
		View btnDone = ViewBindings.findChildViewById(view, R.id.btn_done);
		if (btnDone == null)
		{
			throw missing(view, R.id.btn_done);
		}
		View loadingView = ViewBindings.findChildViewById(view, R.id.loading_view);
		if (loadingView == null)
		{
			throw missing(view, R.id.loading_view);
		}
		NativeAdViewLarge viewNativeAd = ViewBindings.findChildViewById(view, R.id.view_native_ad);
		if (viewNativeAd == null)
		{
			throw missing(view, R.id.view_native_ad);
		}
		// The cast needs the layout's root to be a ConstraintLayout, else ClassCastException.
		return new ActivityPhotoCropBinding((ConstraintLayout) view, cropView, toolbar, btnDone, loadingView, viewNativeAd);
	}
	
	private static NullPointerException missing(View view, int id)
	{
		// getResourceName gives the full name, as in package:id/crop_view.
		return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
	}
	
	/**
	 * Exposes root through RootViewProvider.
	 */
	@Override
	public View getRootView()
	{
		return root;
	}
}
