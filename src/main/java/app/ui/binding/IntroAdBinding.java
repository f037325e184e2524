package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.app.utility.ads.native_ad.view.NativeAdViewIntro;

import ui.RootViewProvider;

/**
 * Holds the intro native ad view and its action button under a ConstraintLayout root.
 */
public final class IntroAdBinding implements RootViewProvider
{
	public final AppCompatButton actionButton;
	public final NativeAdViewIntro adView;
	public final ConstraintLayout root;
	
	public IntroAdBinding(ConstraintLayout root, AppCompatButton actionButton, NativeAdViewIntro adView)
	{
		this.root = root;
		this.actionButton = actionButton;
		this.adView = adView;
	}
	
	/**
	 * Returns the root as given.
	 */
	@Override
	public View getRootView()
	{
		return root;
	}
}
