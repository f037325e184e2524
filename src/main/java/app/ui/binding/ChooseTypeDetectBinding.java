package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.base.app.utility.ads.banner_ad.view.BannerAdViewLarge;
import com.coinidentifier.coinsnap.coinvalue.ai.R;
import ui.RootViewProvider;

/**
 * The scan-type screen: a toolbar, one card and one button per type (banknote, coin, stamp) and the banner slot.
 */
public final class ChooseTypeDetectBinding implements RootViewProvider
{
	public final ConstraintLayout root;
	public final Toolbar toolbar;
	public final View btnBanknoteScan;
	public final View btnCoinScan;
	public final View btnStampScan;
	public final ConstraintLayout clBanknoteScan;
	public final ConstraintLayout clCoinScan;
	public final ConstraintLayout clStampScan;
	public final BannerAdViewLarge viewBannerAd;
	
	/**
	 * Arguments follow the order checked in bind: toolbar, three buttons, three cards, banner.
	 */
	public ChooseTypeDetectBinding(ConstraintLayout root, Toolbar toolbar, View btnBanknoteScan, View btnCoinScan, View btnStampScan, ConstraintLayout clBanknoteScan, ConstraintLayout clCoinScan, ConstraintLayout clStampScan, BannerAdViewLarge viewBannerAd)
	{
		this.root = root;
		this.toolbar = toolbar;
		this.btnBanknoteScan = btnBanknoteScan;
		this.btnCoinScan = btnCoinScan;
		this.btnStampScan = btnStampScan;
		this.clBanknoteScan = clBanknoteScan;
		this.clCoinScan = clCoinScan;
		this.clStampScan = clStampScan;
		this.viewBannerAd = viewBannerAd;
	}
	
	public static ChooseTypeDetectBinding inflate(LayoutInflater inflater)
	{
		return inflate(inflater, null, false);
	}
	
	public static ChooseTypeDetectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
	{
		// The parent only supplies layout params here. attachToParent true requires a non-null
		// parent.
		View view = inflater.inflate(R.layout.activity_choose_type_detect, parent, false);
		if (attachToParent)
		{
			parent.addView(view);
		}
		return bind(view);
	}
	
	/**
	 * Finds each child view by id; the first one missing is named in the exception.
	 */
	public static ChooseTypeDetectBinding bind(View view)
	{
		// Checks run in declaration order, and the first missing id is named.
		Toolbar toolbar = ViewBindings.findChildViewById(view, R.id.toolbar);
		if (toolbar == null)
		{
			throw missing(view, R.id.toolbar);
		}
		// The buttons are kept as plain Views, so any widget type works under these ids.
		View btnBanknoteScan = ViewBindings.findChildViewById(view, R.id.btn_banknote_scan);
		if (btnBanknoteScan == null)
		{
			throw missing(view, R.id.btn_banknote_scan);
		}
		View btnCoinScan = ViewBindings.findChildViewById(view, R.id.btn_coin_scan);
		if (btnCoinScan == null)
		{
			throw missing(view, R.id.btn_coin_scan);
		}
		View btnStampScan = ViewBindings.findChildViewById(view, R.id.btn_stamp_scan);
		if (btnStampScan == null)
		{
			throw missing(view, R.id.btn_stamp_scan);
		}
		// The cards must be ConstraintLayouts, unlike the buttons above.
		ConstraintLayout clBanknoteScan = ViewBindings.findChildViewById(view, R.id.cl_banknote_scan);
		if (clBanknoteScan == null)
		{
			throw missing(view, R.id.cl_banknote_scan);
		}
		ConstraintLayout clCoinScan = ViewBindings.findChildViewById(view, R.id.cl_coin_scan);
		if (clCoinScan == null)
		{
			throw missing(view, R.id.cl_coin_scan);
		}
		ConstraintLayout clStampScan = ViewBindings.findChildViewById(view, R.id.cl_stamp_scan);
		if (clStampScan == null)
		{
			throw missing(view, R.id.cl_stamp_scan);
		}
		// The banner slot must be a BannerAdViewLarge, or the lookup fails with a cast error
		// rather than the null check.
		BannerAdViewLarge viewBannerAd = ViewBindings.findChildViewById(view, R.id.view_banner_ad);
		if (viewBannerAd == null)
		{
			throw missing(view, R.id.view_banner_ad);
		}
		// The root must be a ConstraintLayout; all eight children are required.
		return new ChooseTypeDetectBinding((ConstraintLayout) view, toolbar, btnBanknoteScan, btnCoinScan, btnStampScan, clBanknoteScan, clCoinScan, clStampScan, viewBannerAd);
	}
	
	/**
	 * Returned, not thrown, so each throw missing(...) ends its branch for the compiler.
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
