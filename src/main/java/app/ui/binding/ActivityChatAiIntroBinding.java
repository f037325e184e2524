package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.base.app.widget.indicator_view.ARIndicatorView;
import com.coinidentifier.coinsnap.coinvalue.ai.R;

/**
 * The AI chat intro: three pages with their dots, Next, Skip and Back.
 */
public final class ActivityChatAiIntroBinding implements ViewBinding
{
	public final ConstraintLayout root;
	public final View btnBack;
	public final TextView tvOnboardTitle;
	public final ViewPager2 viewPager;
	public final ARIndicatorView pageIndicatorView;
	public final TextView tvSkip;
	public final TextView tvNext;
	
	public ActivityChatAiIntroBinding(ConstraintLayout root, View btnBack, TextView tvOnboardTitle, ViewPager2 viewPager, ARIndicatorView pageIndicatorView, TextView tvSkip, TextView tvNext)
	{
		this.root = root;
		this.btnBack = btnBack;
		this.tvOnboardTitle = tvOnboardTitle;
		this.viewPager = viewPager;
		this.pageIndicatorView = pageIndicatorView;
		this.tvSkip = tvSkip;
		this.tvNext = tvNext;
	}
	
	/**
	 * Inflates with no parent, so the root gets no layout params from one and is attached nowhere.
	 */
	public static ActivityChatAiIntroBinding inflate(LayoutInflater inflater)
	{
		return inflate(inflater, null, false);
	}
	
	/**
	 * Passing the parent with false lets the parent build the root's layout params without
	 * attaching it. addView then attaches it once, only when attachToParent is true, and that case
	 * needs a non-null parent.
	 */
	public static ActivityChatAiIntroBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
	{
		View root = inflater.inflate(R.layout.activity_chat_ai_intro, parent, false);
		if (attachToParent)
		{
			parent.addView(root);
		}
		return bind(root);
	}
	
	public static ActivityChatAiIntroBinding bind(View root)
	{
		// This order is the constructor's order: views[0] is btn_back and views[5] is tv_next.
		int[] ids = {R.id.btn_back, R.id.tv_onboard_title, R.id.view_pager, R.id.page_indicator_view, R.id.tv_skip, R.id.tv_next};
		View[] views = new View[ids.length];
		for (int i = 0; i < ids.length; i++)
		{
			views[i] = ViewBindings.findChildViewById(root, ids[i]);
			// Stops at the first id not found and names it in the message.
			if (views[i] == null)
			{
				throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
			}
		}
		// The root must be a ConstraintLayout or this cast throws.
		return new ActivityChatAiIntroBinding((ConstraintLayout) root, views[0], (TextView) views[1], (ViewPager2) views[2], (ARIndicatorView) views[3], (TextView) views[4], (TextView) views[5]);
	}
	
	@Override
	public ConstraintLayout getRoot()
	{
		return root;
	}
}
