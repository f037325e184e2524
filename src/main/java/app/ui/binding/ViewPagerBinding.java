package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import ui.RootViewProvider;

/**
 * Holds a ConstraintLayout root wrapping a ViewPager2.
 */
public final class ViewPagerBinding implements RootViewProvider
{
	public final ViewPager2 pagerView;
	public final ConstraintLayout root;
	
	public ViewPagerBinding(ConstraintLayout root, ViewPager2 pagerView)
	{
		this.root = root;
		this.pagerView = pagerView;
	}
	
	/**
	 * Returns the root as given; no casting needed.
	 */
	@Override
	public View getRootView()
	{
		return this.root;
	}
}
