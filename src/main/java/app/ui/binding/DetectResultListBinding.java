package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.app.utility.ads.native_ad.view.NativeAdViewLarge;
import com.coinidentifier.coinsnap.coinvalue.ai.R;

/**
 * The result list part of the detect result screen (layout_detect_result_list, included as
 * layout_result).
 */
public final class DetectResultListBinding implements ViewBinding
{
	public final View root;
	public final View btnBack;
	public final RecyclerView rvDetectResult;
	public final NativeAdViewLarge viewNativeAd;
	
	public DetectResultListBinding(View root, View btnBack, RecyclerView rvDetectResult, NativeAdViewLarge viewNativeAd)
	{
		this.root = root;
		this.btnBack = btnBack;
		this.rvDetectResult = rvDetectResult;
		this.viewNativeAd = viewNativeAd;
	}
	
	public static DetectResultListBinding bind(View root)
	{
		// id always holds the id of the latest lookup, so the single throw at the end names the
		// first view that was missing.
		int id = R.id.btn_back;
		View btnBack = ViewBindings.findChildViewById(root, id);
		if (btnBack != null)
		{
			id = R.id.rv_detect_result;
			// The generic result is cast on assignment, so a view of another type under this id
			// throws ClassCastException.
			RecyclerView rvDetectResult = ViewBindings.findChildViewById(root, id);
			if (rvDetectResult != null)
			{
				id = R.id.view_native_ad;
				NativeAdViewLarge viewNativeAd = ViewBindings.findChildViewById(root, id);
				if (viewNativeAd != null)
				{
					return new DetectResultListBinding(root, btnBack, rvDetectResult, viewNativeAd);
				}
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
	}
	
	@Override
	public View getRoot()
	{
		return root;
	}
}
