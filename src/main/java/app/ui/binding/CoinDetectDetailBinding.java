package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.app.utility.ads.banner_ad.view.BannerAdViewLarge;
import com.base.app.utility.ads.native_ad.view.NativeAdViewLarge;
import com.base.app.widget.BlurTextView;
import com.coinidentifier.coinsnap.coinvalue.ai.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding of the detected coin's detail screen (activity_coin_detect_detail).
 */
public final class CoinDetectDetailBinding implements ViewBinding
{
	/**
	 * Every field is filled once in the constructor and never reassigned.
	 */
	public final ConstraintLayout root;
	public final ShapeableImageView ivObverse;
	public final ShapeableImageView ivReverse;
	public final View btnUnlockPrice;
	public final View btnUnlockFeature;
	public final View btnBack;
	public final View tvCheckCoinShop;
	public final LinearLayout llChatAi;
	public final LinearLayout llCheckShopNow;
	public final TextView tvChatAi;
	public final TextView tvTitle;
	public final TextView tvTitleToolbar;
	public final TextView tvCountry;
	public final BlurTextView tvValue;
	public final BlurTextView tvDescription;
	public final BlurTextView tvYear;
	public final BlurTextView tvDenomination;
	public final NestedScrollView scrollView;
	public final RecyclerView rvFeature;
	public final RecyclerView rvShopLastdodo;
	public final NativeAdViewLarge viewNativeAd;
	public final BannerAdViewLarge viewBannerAd;
	
	/**
	 * Each slot of v is cast to the type of its field, so v must follow the order of the ids array
	 * in bind. Slot 0 is iv_obverse and slot 20 is view_banner_ad. A view of another type in any
	 * slot throws ClassCastException.
	 */
	private CoinDetectDetailBinding(ConstraintLayout root, View[] v)
	{
		this.root = root;
		this.ivObverse = (ShapeableImageView) v[0];
		this.ivReverse = (ShapeableImageView) v[1];
		this.btnUnlockPrice = v[2];
		this.btnUnlockFeature = v[3];
		this.btnBack = v[4];
		this.tvCheckCoinShop = v[5];
		this.llChatAi = (LinearLayout) v[6];
		this.llCheckShopNow = (LinearLayout) v[7];
		this.tvChatAi = (TextView) v[8];
		this.tvTitle = (TextView) v[9];
		this.tvTitleToolbar = (TextView) v[10];
		this.tvCountry = (TextView) v[11];
		this.tvValue = (BlurTextView) v[12];
		this.tvDescription = (BlurTextView) v[13];
		this.tvYear = (BlurTextView) v[14];
		this.tvDenomination = (BlurTextView) v[15];
		this.scrollView = (NestedScrollView) v[16];
		this.rvFeature = (RecyclerView) v[17];
		this.rvShopLastdodo = (RecyclerView) v[18];
		this.viewNativeAd = (NativeAdViewLarge) v[19];
		this.viewBannerAd = (BannerAdViewLarge) v[20];
	}
	
	/**
	 * With no parent, the root's layout_ attributes are not turned into LayoutParams until
	 * something adds it.
	 */
	public static CoinDetectDetailBinding inflate(LayoutInflater inflater)
	{
		return inflate(inflater, null, false);
	}
	
	/**
	 * parent must be non-null when attachToParent is true. Inflating against parent without
	 * attaching still gives the root LayoutParams from parent, and addView then keeps them.
	 */
	public static CoinDetectDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
	{
		View root = inflater.inflate(R.layout.activity_coin_detect_detail, parent, false);
		if (attachToParent)
		{
			parent.addView(root);
		}
		return bind(root);
	}
	
	public static CoinDetectDetailBinding bind(View root)
	{
		// findChildViewById searches only the descendants of root, never root itself, and returns
		// the first match in child order. The first id not found throws with its resource name,
		// and the ids after it are never looked up.
		int[] ids = {R.id.iv_obverse, R.id.iv_reverse, R.id.btn_unlock_price, R.id.btn_unlock_feature, R.id.btn_back, R.id.tv_check_coin_shop, R.id.ll_chat_ai, R.id.ll_check_shop_now, R.id.tv_chat_ai, R.id.tv_title, R.id.tv_title_toolbar, R.id.tv_country, R.id.tv_value, R.id.tv_description, R.id.tv_year, R.id.tv_denomination, R.id.scroll_view, R.id.rv_feature, R.id.rv_shop_lastdodo, R.id.view_native_ad, R.id.view_banner_ad};
		View[] views = new View[ids.length];
		for (int i = 0; i < ids.length; i++)
		{
			views[i] = ViewBindings.findChildViewById(root, ids[i]);
			if (views[i] == null)
			{
				throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
			}
		}
		// Throws ClassCastException unless the layout's root is a ConstraintLayout.
		return new CoinDetectDetailBinding((ConstraintLayout) root, views);
	}
	
	@Override
	public ConstraintLayout getRoot()
	{
		return root;
	}
}
