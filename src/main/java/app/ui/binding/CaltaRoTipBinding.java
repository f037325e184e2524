package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.coinidentifier.coinsnap.coinvalue.ai.R;
import ui.RootViewProvider;

/**
 * The set-up tip page: a title and one tip panel per scan type.
 */
public final class CaltaRoTipBinding implements RootViewProvider
{
	public final ConstraintLayout root;
	public final ConstraintLayout clBanknoteScanTip;
	public final ConstraintLayout clCoinScanTip;
	public final ConstraintLayout clStampScanTip;
	public final TextView tvTitle;
	
	/**
	 * Arguments follow the order used in bind: the three tip panels, then the title.
	 */
	public CaltaRoTipBinding(ConstraintLayout root, ConstraintLayout clBanknoteScanTip, ConstraintLayout clCoinScanTip, ConstraintLayout clStampScanTip, TextView tvTitle)
	{
		this.root = root;
		this.clBanknoteScanTip = clBanknoteScanTip;
		this.clCoinScanTip = clCoinScanTip;
		this.clStampScanTip = clStampScanTip;
		this.tvTitle = tvTitle;
	}
	
	public static CaltaRoTipBinding inflate(LayoutInflater inflater)
	{
		return inflate(inflater, null, false);
	}
	
	public static CaltaRoTipBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
	{
		// The layout inflated is fragment_scan_setup_tip. The parent only supplies layout params;
		// addView attaches when asked.
		View view = inflater.inflate(R.layout.fragment_scan_setup_tip, parent, false);
		if (attachToParent)
		{
			parent.addView(view);
		}
		return bind(view);
	}
	
	/**
	 * Finds each child view by id; the first one missing is named in the exception.
	 */
	public static CaltaRoTipBinding bind(View view)
	{
		ConstraintLayout clBanknoteScanTip = ViewBindings.findChildViewById(view, R.id.cl_banknote_scan_tip);
		if (clBanknoteScanTip == null)
		{
			throw missing(view, R.id.cl_banknote_scan_tip);
		}
		ConstraintLayout clCoinScanTip = ViewBindings.findChildViewById(view, R.id.cl_coin_scan_tip);
		if (clCoinScanTip == null)
		{
			throw missing(view, R.id.cl_coin_scan_tip);
		}
		ConstraintLayout clStampScanTip = ViewBindings.findChildViewById(view, R.id.cl_stamp_scan_tip);
		if (clStampScanTip == null)
		{
			throw missing(view, R.id.cl_stamp_scan_tip);
		}
		TextView tvTitle = ViewBindings.findChildViewById(view, R.id.tv_title);
		if (tvTitle == null)
		{
			throw missing(view, R.id.tv_title);
		}
		// The root must be a ConstraintLayout. All three tip panels and the title must be present.
		return new CaltaRoTipBinding((ConstraintLayout) view, clBanknoteScanTip, clCoinScanTip, clStampScanTip, tvTitle);
	}
	
	/**
	 * Returns the exception rather than throwing it, so callers write throw missing(...). The
	 * compiler then treats the branch as ending.
	 */
	private static NullPointerException missing(View view, int id)
	{
		return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
	}
	
	/**
	 * Gives RootViewProvider callers the inflated layout root.
	 */
	@Override
	public View getRootView()
	{
		return root;
	}
}
