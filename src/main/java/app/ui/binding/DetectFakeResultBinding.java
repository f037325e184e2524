package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.app.widget.BlurTextView;
import com.coinidentifier.coinsnap.coinvalue.ai.R;

/**
 * The blurred sample result shown to free users (layout_detect_fake_result, included as
 * layout_fake_result).
 */
public final class DetectFakeResultBinding implements ViewBinding
{
	/**
	 * Kept as a plain View, so no cast limits the type of the included root.
	 */
	public final View root;
	public final NestedScrollView scrollView;
	public final View btnBack;
	public final View btnUnlockPrice;
	public final View btnUnlockFeature;
	public final View llChatAi;
	public final ImageView ivObverse;
	public final BlurTextView tvTitle;
	public final BlurTextView tvCountry;
	public final BlurTextView tvYear;
	public final BlurTextView tvDenomination;
	public final BlurTextView tvValue;
	public final BlurTextView tvDescription;
	public final RecyclerView rvFeature;
	public final RecyclerView rvShopLastdodo;
	
	public DetectFakeResultBinding(View root, NestedScrollView scrollView, View btnBack, View btnUnlockPrice, View btnUnlockFeature, View llChatAi, ImageView ivObverse, BlurTextView tvTitle, BlurTextView tvCountry, BlurTextView tvYear, BlurTextView tvDenomination, BlurTextView tvValue, BlurTextView tvDescription, RecyclerView rvFeature, RecyclerView rvShopLastdodo)
	{
		this.root = root;
		this.scrollView = scrollView;
		this.btnBack = btnBack;
		this.btnUnlockPrice = btnUnlockPrice;
		this.btnUnlockFeature = btnUnlockFeature;
		this.llChatAi = llChatAi;
		this.ivObverse = ivObverse;
		this.tvTitle = tvTitle;
		this.tvCountry = tvCountry;
		this.tvYear = tvYear;
		this.tvDenomination = tvDenomination;
		this.tvValue = tvValue;
		this.tvDescription = tvDescription;
		this.rvFeature = rvFeature;
		this.rvShopLastdodo = rvShopLastdodo;
	}
	
	/**
	 * DetectResultBinding passes the include root (layout_fake_result), so the lookups stay inside
	 * it. Ids that layout_result also holds, such as btn_back, resolve to this include's own
	 * views.
	 */
	public static DetectFakeResultBinding bind(View root)
	{
		int[] ids = {R.id.scroll_view, R.id.btn_back, R.id.btn_unlock_price, R.id.btn_unlock_feature, R.id.ll_chat_ai, R.id.iv_obverse, R.id.tv_title, R.id.tv_country, R.id.tv_year, R.id.tv_denomination, R.id.tv_value, R.id.tv_description, R.id.rv_feature, R.id.rv_shop_lastdodo};
		View[] views = new View[ids.length];
		for (int i = 0; i < ids.length; i++)
		{
			views[i] = ViewBindings.findChildViewById(root, ids[i]);
			if (views[i] == null)
			{
				throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
			}
		}
		// The indexes follow the ids array: views[0] is scroll_view and views[13] is
		// rv_shop_lastdodo. Reordering one without the other mixes up views or throws
		// ClassCastException.
		return new DetectFakeResultBinding(root, (NestedScrollView) views[0], views[1], views[2], views[3], views[4], (ImageView) views[5], (BlurTextView) views[6], (BlurTextView) views[7], (BlurTextView) views[8], (BlurTextView) views[9], (BlurTextView) views[10], (BlurTextView) views[11], (RecyclerView) views[12], (RecyclerView) views[13]);
	}
	
	@Override
	public View getRoot()
	{
		return root;
	}
}
