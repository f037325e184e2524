package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.coinidentifier.coinsnap.coinvalue.ai.R;

/**
 * Stamp and banknote detail screens (one layout): fields, prices, features, description, eBay
 * listings and images.
 */
public final class ActivityStampDetailBinding implements ViewBinding
{
	/**
	 * Kept as a plain View, so the layout's root can be any view type.
	 */
	public final View root;
	public final View btnBack;
	public final NestedScrollView scrollView;
	public final ImageView imageView;
	public final TextView tvTitle;
	public final TextView tvFlag;
	public final TextView tvYearTitle;
	public final TextView tvYear;
	public final View viewSeparator;
	public final TextView tvValueTitle;
	public final TextView tvValue;
	public final TextView tvMinPrice;
	public final TextView tvMaxPrice;
	public final View btnUnlockPrice;
	public final View btnInfoReferencePrice;
	public final TextView tvReferencePriceContent;
	public final View viewSeparator2;
	public final TextView tvGradeTitle;
	public final TextView tvGrade;
	public final View adMediumViewParent;
	public final FrameLayout adMediumViewContainer;
	public final RecyclerView rvFeature;
	public final View btnUnlockFeature;
	public final View clDescription;
	public final View btnMic;
	public final TextView tvDescription;
	public final View clHistoricalSignificance;
	public final View btnMicHistoricalSignificance;
	public final TextView tvHistoricalSignificance;
	public final View cslImages;
	public final RecyclerView rvImages;
	public final View cslEbay;
	public final RecyclerView rvEbayItems;
	public final View btnBackListEbay;
	public final TextView tvCurrentPageEbayList;
	public final View btnNextListEbay;
	public final View adViewParent;
	public final FrameLayout adViewContainer;
	
	/**
	 * Parameter order after root must match the ids array in bind, one for one.
	 */
	public ActivityStampDetailBinding(View root, View btnBack, NestedScrollView scrollView, ImageView imageView, TextView tvTitle, TextView tvFlag, TextView tvYearTitle, TextView tvYear, View viewSeparator, TextView tvValueTitle, TextView tvValue, TextView tvMinPrice, TextView tvMaxPrice, View btnUnlockPrice, View btnInfoReferencePrice, TextView tvReferencePriceContent, View viewSeparator2, TextView tvGradeTitle, TextView tvGrade, View adMediumViewParent, FrameLayout adMediumViewContainer, RecyclerView rvFeature, View btnUnlockFeature, View clDescription, View btnMic, TextView tvDescription, View clHistoricalSignificance, View btnMicHistoricalSignificance, TextView tvHistoricalSignificance, View cslImages, RecyclerView rvImages, View cslEbay, RecyclerView rvEbayItems, View btnBackListEbay, TextView tvCurrentPageEbayList, View btnNextListEbay, View adViewParent, FrameLayout adViewContainer)
	{
		this.root = root;
		this.btnBack = btnBack;
		this.scrollView = scrollView;
		this.imageView = imageView;
		this.tvTitle = tvTitle;
		this.tvFlag = tvFlag;
		this.tvYearTitle = tvYearTitle;
		this.tvYear = tvYear;
		this.viewSeparator = viewSeparator;
		this.tvValueTitle = tvValueTitle;
		this.tvValue = tvValue;
		this.tvMinPrice = tvMinPrice;
		this.tvMaxPrice = tvMaxPrice;
		this.btnUnlockPrice = btnUnlockPrice;
		this.btnInfoReferencePrice = btnInfoReferencePrice;
		this.tvReferencePriceContent = tvReferencePriceContent;
		this.viewSeparator2 = viewSeparator2;
		this.tvGradeTitle = tvGradeTitle;
		this.tvGrade = tvGrade;
		this.adMediumViewParent = adMediumViewParent;
		this.adMediumViewContainer = adMediumViewContainer;
		this.rvFeature = rvFeature;
		this.btnUnlockFeature = btnUnlockFeature;
		this.clDescription = clDescription;
		this.btnMic = btnMic;
		this.tvDescription = tvDescription;
		this.clHistoricalSignificance = clHistoricalSignificance;
		this.btnMicHistoricalSignificance = btnMicHistoricalSignificance;
		this.tvHistoricalSignificance = tvHistoricalSignificance;
		this.cslImages = cslImages;
		this.rvImages = rvImages;
		this.cslEbay = cslEbay;
		this.rvEbayItems = rvEbayItems;
		this.btnBackListEbay = btnBackListEbay;
		this.tvCurrentPageEbayList = tvCurrentPageEbayList;
		this.btnNextListEbay = btnNextListEbay;
		this.adViewParent = adViewParent;
		this.adViewContainer = adViewContainer;
	}
	
	public static ActivityStampDetailBinding inflate(LayoutInflater inflater)
	{
		// Without a parent the root's layout params from the layout are not applied.
		return inflate(inflater, null, false);
	}
	
	public static ActivityStampDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
	{
		// Inflated unattached, then added by hand, so bind always gets the layout's root and not
		// the parent.
		View root = inflater.inflate(R.layout.activity_stamp_detail, parent, false);
		if (attachToParent)
		{
			// parent must be non-null whenever attachToParent is true.
			parent.addView(root);
		}
		return bind(root);
	}
	
	public static ActivityStampDetailBinding bind(View root)
	{
		// The 37 ids fill views[0] to views[36], and views[i] becomes constructor parameter i + 1.
		// Adding a view means adding its id here and its argument below at the same index.
		int[] ids = {R.id.btn_back, R.id.scroll_view, R.id.image_view, R.id.tv_title, R.id.tv_flag, R.id.tv_year_title, R.id.tv_year, R.id.view_separator, R.id.tv_value_title, R.id.tv_value, R.id.tv_min_price, R.id.tv_max_price, R.id.btn_unlock_price, R.id.btn_info_reference_price, R.id.tv_reference_price_content, R.id.view_separator2, R.id.tv_grade_title, R.id.tv_grade, R.id.ad_medium_view_parent, R.id.ad_medium_view_container, R.id.rv_feature, R.id.btn_unlock_feature, R.id.cl_description, R.id.btn_mic, R.id.tv_description, R.id.cl_historical_significance, R.id.btn_mic_historical_significance, R.id.tv_historical_significance, R.id.csl_images, R.id.rv_images, R.id.csl_ebay, R.id.rv_ebay_items, R.id.btn_back_list_ebay, R.id.tv_current_page_ebay_list, R.id.btn_next_list_ebay, R.id.ad_view_parent, R.id.ad_view_container};
		// Same length as ids, so every index used below exists.
		View[] views = new View[ids.length];
		for (int i = 0; i < ids.length; i++)
		{
			// Looked up in array order, so the first missing id is reported and no binding is
			// built.
			views[i] = ViewBindings.findChildViewById(root, ids[i]);
			if (views[i] == null)
			{
				// The message gives the full resource name, as in package:id/tv_title.
				throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
			}
		}
		// Each cast must match the view class in the layout. For example views[19] is
		// ad_medium_view_container and is cast to FrameLayout. A mismatch throws
		// ClassCastException after every id was found.
		return new ActivityStampDetailBinding(root, views[0], (NestedScrollView) views[1], (ImageView) views[2], (TextView) views[3], (TextView) views[4], (TextView) views[5], (TextView) views[6], views[7], (TextView) views[8], (TextView) views[9], (TextView) views[10], (TextView) views[11], views[12], views[13], (TextView) views[14], views[15], (TextView) views[16], (TextView) views[17], views[18], (FrameLayout) views[19], (RecyclerView) views[20], views[21], views[22], views[23], (TextView) views[24], views[25], views[26], (TextView) views[27], views[28], (RecyclerView) views[29], views[30], (RecyclerView) views[31], views[32], (TextView) views[33], views[34], views[35], (FrameLayout) views[36]);
	}
	
	/**
	 * Returns the inflated root, the view that inflate attached.
	 */
	@Override
	public View getRoot()
	{
		return root;
	}
}
