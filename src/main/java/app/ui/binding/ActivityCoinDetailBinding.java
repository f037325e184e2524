package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.app.widget.BlurTextView;
import com.coinidentifier.coinsnap.coinvalue.ai.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of the numista coin detail screen (activity_coin_detail).
 */
public final class ActivityCoinDetailBinding implements ViewBinding
{
	public final ConstraintLayout root;
	public final MaterialButton btnAddToCollection;
	public final View btnUnlockPrice;
	public final View btnUnlockFeature;
	public final View btnBack;
	public final NestedScrollView scrollView;
	public final View adViewParent;
	public final View adMediumViewParent;
	public final FrameLayout adViewContainer;
	public final FrameLayout adMediumViewContainer;
	public final TextView tvTitleToolbar;
	public final TextView tvTitle;
	public final TextView tvObverse;
	public final TextView tvReverse;
	public final TextView tvYearTitle;
	public final TextView tvYear;
	public final TextView tvValue;
	public final BlurTextView tvMinPrice;
	public final BlurTextView tvMaxPrice;
	public final BlurTextView tvThickness;
	public final BlurTextView tvShape;
	public final BlurTextView tvDiameter;
	public final BlurTextView tvWeight;
	public final ImageView ivFlag;
	public final ImageView ivObverse;
	public final ImageView ivReverse;
	public final RecyclerView rvFeature;
	
	/**
	 * Takes the views in the order of the ids array in bind. Each v[i] is cast to its field's
	 * type, so v must hold all 26 in that order.
	 */
	private ActivityCoinDetailBinding(ConstraintLayout root, View[] v)
	{
		this.root = root;
		this.btnAddToCollection = (MaterialButton) v[0];
		this.btnUnlockPrice = v[1];
		this.btnUnlockFeature = v[2];
		this.btnBack = v[3];
		this.scrollView = (NestedScrollView) v[4];
		this.adViewParent = v[5];
		this.adMediumViewParent = v[6];
		this.adViewContainer = (FrameLayout) v[7];
		this.adMediumViewContainer = (FrameLayout) v[8];
		this.tvTitleToolbar = (TextView) v[9];
		this.tvTitle = (TextView) v[10];
		this.tvObverse = (TextView) v[11];
		this.tvReverse = (TextView) v[12];
		this.tvYearTitle = (TextView) v[13];
		this.tvYear = (TextView) v[14];
		this.tvValue = (TextView) v[15];
		this.tvMinPrice = (BlurTextView) v[16];
		this.tvMaxPrice = (BlurTextView) v[17];
		this.tvThickness = (BlurTextView) v[18];
		this.tvShape = (BlurTextView) v[19];
		this.tvDiameter = (BlurTextView) v[20];
		this.tvWeight = (BlurTextView) v[21];
		this.ivFlag = (ImageView) v[22];
		this.ivObverse = (ImageView) v[23];
		this.ivReverse = (ImageView) v[24];
		this.rvFeature = (RecyclerView) v[25];
	}
	
	public static ActivityCoinDetailBinding inflate(LayoutInflater inflater)
	{
		return inflate(inflater, null, false);
	}
	
	public static ActivityCoinDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
	{
		// The parent only supplies layout params. The root is attached just once, by addView, when
		// attachToParent is true.
		View root = inflater.inflate(R.layout.activity_coin_detail, parent, false);
		if (attachToParent)
		{
			parent.addView(root);
		}
		return bind(root);
	}
	
	public static ActivityCoinDetailBinding bind(View root)
	{
		// There are 26 ids, and each index is fixed by the constructor. Inserting one, say after
		// btn_back, moves scroll_view from v[4] to v[5] and breaks its cast.
		int[] ids = {R.id.btn_add_to_collection, R.id.btn_unlock_price, R.id.btn_unlock_feature, R.id.btn_back, R.id.scroll_view, R.id.ad_view_parent, R.id.ad_medium_view_parent, R.id.ad_view_container, R.id.ad_medium_view_container, R.id.tv_title_toolbar, R.id.tv_title, R.id.tv_obverse, R.id.tv_reverse, R.id.tv_year_title, R.id.tv_year, R.id.tv_value, R.id.tv_min_price, R.id.tv_max_price, R.id.tv_thickness, R.id.tv_shape, R.id.tv_diameter, R.id.tv_weight, R.id.iv_flag, R.id.iv_obverse, R.id.iv_reverse, R.id.rv_feature};
		View[] views = new View[ids.length];
		for (int i = 0; i < ids.length; i++)
		{
			views[i] = ViewBindings.findChildViewById(root, ids[i]);
			// A missing view stops the scan at once; the message carries its full resource name.
			if (views[i] == null)
			{
				throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
			}
		}
		// The root must be a ConstraintLayout; the child casts happen in the constructor.
		return new ActivityCoinDetailBinding((ConstraintLayout) root, views);
	}
	
	@Override
	public ConstraintLayout getRoot()
	{
		return root;
	}
}
