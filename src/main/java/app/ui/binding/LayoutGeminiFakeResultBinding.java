package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.base.app.widget.BlurTextView;
import com.coinidentifier.coinsnap.coinvalue.ai.R;

/**
 * The blurred sample result shown to free users on the stamp and banknote result screens (layout_gemini_fake_result).
 */
public final class LayoutGeminiFakeResultBinding implements ViewBinding
{
	/**
	 * root is stored without a cast, so any root view type is accepted.
	 */
	public final View root;
	public final View btnBack;
	public final ImageView ivObverse;
	public final BlurTextView tvTitle;
	public final BlurTextView tvCountry;
	public final BlurTextView tvYear;
	public final BlurTextView tvSeries;
	public final BlurTextView tvDenomination;
	public final BlurTextView tvValue;
	public final View btnUnlockPrice;
	public final RecyclerView rvFeature;
	public final View btnUnlockFeature;
	public final BlurTextView tvDescription;
	public final BlurTextView tvHistoricalSignificance;
	public final BlurTextView tvInterestingFacts;
	public final View llChatAi;
	
	public LayoutGeminiFakeResultBinding(View root, View btnBack, ImageView ivObverse, BlurTextView tvTitle, BlurTextView tvCountry, BlurTextView tvYear, BlurTextView tvSeries, BlurTextView tvDenomination, BlurTextView tvValue, View btnUnlockPrice, RecyclerView rvFeature, View btnUnlockFeature, BlurTextView tvDescription, BlurTextView tvHistoricalSignificance, BlurTextView tvInterestingFacts, View llChatAi)
	{
		this.root = root;
		this.btnBack = btnBack;
		this.ivObverse = ivObverse;
		this.tvTitle = tvTitle;
		this.tvCountry = tvCountry;
		this.tvYear = tvYear;
		this.tvSeries = tvSeries;
		this.tvDenomination = tvDenomination;
		this.tvValue = tvValue;
		this.btnUnlockPrice = btnUnlockPrice;
		this.rvFeature = rvFeature;
		this.btnUnlockFeature = btnUnlockFeature;
		this.tvDescription = tvDescription;
		this.tvHistoricalSignificance = tvHistoricalSignificance;
		this.tvInterestingFacts = tvInterestingFacts;
		this.llChatAi = llChatAi;
	}
	
	public static LayoutGeminiFakeResultBinding inflate(LayoutInflater inflater)
	{
		return inflate(inflater, null, false);
	}
	
	public static LayoutGeminiFakeResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
	{
		// The root is never attached by the inflater itself; when asked, it is added below, so
		// bind always receives the layout root.
		View root = inflater.inflate(R.layout.layout_gemini_fake_result, parent, false);
		if (attachToParent)
		{
			// attachToParent set with a null parent throws NullPointerException here.
			parent.addView(root);
		}
		return bind(root);
	}
	
	public static LayoutGeminiFakeResultBinding bind(View root)
	{
		// The order here is the index order used in the constructor call below, so inserting an id
		// shifts every later cast.
		int[] ids = {R.id.btn_back, R.id.iv_obverse, R.id.tv_title, R.id.tv_country, R.id.tv_year, R.id.tv_series, R.id.tv_denomination, R.id.tv_value, R.id.btn_unlock_price, R.id.rv_feature, R.id.btn_unlock_feature, R.id.tv_description, R.id.tv_historical_significance, R.id.tv_interesting_facts, R.id.ll_chat_ai};
		View[] views = new View[ids.length];
		for (int i = 0; i < ids.length; i++)
		{
			views[i] = ViewBindings.findChildViewById(root, ids[i]);
			if (views[i] == null)
			{
				// A layout edit that drops one of these ids fails here, naming the resource,
				// instead of later when the view is used.
				throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
			}
		}
		// Each cast throws ClassCastException if the view at that id changes type; indexes 0, 8,
		// 10 and 14 stay plain View.
		return new LayoutGeminiFakeResultBinding(root, views[0], (ImageView) views[1], (BlurTextView) views[2], (BlurTextView) views[3], (BlurTextView) views[4], (BlurTextView) views[5], (BlurTextView) views[6], (BlurTextView) views[7], views[8], (RecyclerView) views[9], views[10], (BlurTextView) views[11], (BlurTextView) views[12], (BlurTextView) views[13], views[14]);
	}
	
	@Override
	public View getRoot()
	{
		return root;
	}
}
