/*
 * Binds the onboarding screen, a ConstraintLayout holding a ViewPager2. inflate builds it with no
 * parent, checks that view_pager exists, and wraps the root and the pager. getRootView returns the
 * root for display.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import ui.RootViewProvider;

public final class ViewPagerBinding implements RootViewProvider
{
	public final ViewPager2 viewPager;
	public final ConstraintLayout root;
	
	public ViewPagerBinding(ConstraintLayout root, ViewPager2 viewPager)
	{
		this.root = root;
		this.viewPager = viewPager;
	}
	
	@Override
	public View getRootView()
	{
		return this.root;
	}

	/**
	 * Inflates activity_onboard, whose pager is view_pager.
	 */
	public static ViewPagerBinding inflate(android.view.LayoutInflater inflater)
	{
		View view = inflater.inflate(com.coinidentifier.coinsnap.coinvalue.ai.R.layout.activity_onboard, null, false);
		// The lookup searches the inflated root's descendants for view_pager. A null result means
		// the layout lacks it, and inflate then throws a NullPointerException instead of returning
		// a binding with no pager.
		androidx.viewpager2.widget.ViewPager2 pager = androidx.viewbinding.ViewBindings.findChildViewById(view, com.coinidentifier.coinsnap.coinvalue.ai.R.id.view_pager);
		if (pager == null)
		{
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(com.coinidentifier.coinsnap.coinvalue.ai.R.id.view_pager)));
		}
		return new ViewPagerBinding((ConstraintLayout) view, pager);
	}
}
