/*
 * Groups the ConstraintLayout root of a small banner ad layout with its card and banner view, and
 * returns that root as the view to show. It looks up no views itself, so callers pass in views
 * they have already found.
 */
package app.ui.binding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.app.utility.ads.banner_ad.view.BannerAdViewSmall;

import ui.RootViewProvider;

public final class BannerAdBinding implements RootViewProvider
{
	public final ConstraintLayout root;
	public final CardView cardView;
	public final BannerAdViewSmall adView;
	
	public BannerAdBinding(ConstraintLayout root, CardView cardView, BannerAdViewSmall adView)
	{
		this.root = root;
		this.cardView = cardView;
		this.adView = adView;
	}
	
	@Override
	public View getRootView()
	{
		return this.root;
	}
}
