package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.base.app.utility.ads.native_ad.view.NativeAdViewSetup;
import com.base.app.widget.indicator_view.ARIndicatorView;
import com.coinidentifier.coinsnap.coinvalue.ai.R;
import ui.RootViewProvider;

/**
 * The scan set-up pager screen: the pages, their indicator, the Next button and the native ad slot.
 */
public final class ActivityScanSetupBinding implements RootViewProvider
{
	/**
	 * The root of activity_scan_setup must be a ConstraintLayout, because bind casts the given
	 * view to it. The class exposes the root through RootViewProvider.getRootView.
	 */
	public final ConstraintLayout root;
	public final ARIndicatorView pageIndicatorView;
	public final AppCompatButton tvNext;
	public final NativeAdViewSetup viewNativeAd;
	public final ViewPager2 viewPager;
	
	public ActivityScanSetupBinding(ConstraintLayout root, ARIndicatorView pageIndicatorView, AppCompatButton tvNext, NativeAdViewSetup viewNativeAd, ViewPager2 viewPager)
	{
		this.root = root;
		this.pageIndicatorView = pageIndicatorView;
		this.tvNext = tvNext;
		this.viewNativeAd = viewNativeAd;
		this.viewPager = viewPager;
	}
	
	public static ActivityScanSetupBinding inflate(LayoutInflater inflater)
	{
		return inflate(inflater, null, false);
	}
	
	public static ActivityScanSetupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
	{
		// The view is inflated unattached, so parent only supplies layout params. If
		// attachToParent is true, parent must be non-null or addView throws.
		View view = inflater.inflate(R.layout.activity_scan_setup, parent, false);
		if (attachToParent)
		{
			parent.addView(view);
		}
		return bind(view);
	}
	
	/**
	 * Finds each child view by id; the first one missing is named in the exception.
	 */
	public static ActivityScanSetupBinding bind(View view)
	{
		ARIndicatorView pageIndicatorView = ViewBindings.findChildViewById(view, R.id.page_indicator_view);
		if (pageIndicatorView == null)
		{
			throw missing(view, R.id.page_indicator_view);
		}
		AppCompatButton tvNext = ViewBindings.findChildViewById(view, R.id.tv_next);
		if (tvNext == null)
		{
			throw missing(view, R.id.tv_next);
		}
		NativeAdViewSetup viewNativeAd = ViewBindings.findChildViewById(view, R.id.view_native_ad);
		if (viewNativeAd == null)
		{
			throw missing(view, R.id.view_native_ad);
		}
		ViewPager2 viewPager = ViewBindings.findChildViewById(view, R.id.view_pager);
		if (viewPager == null)
		{
			throw missing(view, R.id.view_pager);
		}
		// The cast requires a ConstraintLayout root.
		return new ActivityScanSetupBinding((ConstraintLayout) view, pageIndicatorView, tvNext, viewNativeAd, viewPager);
	}
	
	/**
	 * This method returns the exception instead of throwing it, so call sites write "throw
	 * missing(...)" and each branch visibly ends.
	 */
	private static NullPointerException missing(View view, int id)
	{
		return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
	}
	
	@Override
	public View getRootView()
	{
		return root;
	}
}
