/*
 * Binds the last onboarding page, a ConstraintLayout holding a start button and an intro native ad
 * view. inflate looks up the two views in order and returns a binding only when both exist.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.app.utility.ads.native_ad.view.NativeAdViewIntro;

import ui.RootViewProvider;

public final class IntroAdBinding implements RootViewProvider
{
	public final AppCompatButton btnStart;
	public final NativeAdViewIntro viewNativeAd;
	public final ConstraintLayout root;
	
	public IntroAdBinding(ConstraintLayout root, AppCompatButton btnStart, NativeAdViewIntro viewNativeAd)
	{
		this.root = root;
		this.btnStart = btnStart;
		this.viewNativeAd = viewNativeAd;
	}
	
	@Override
	public View getRootView()
	{
		return root;
	}

	/**
	 * Inflates fragment_onboard_end: the start button btn_start and the ad view view_native_ad.
	 */
	public static IntroAdBinding inflate(android.view.LayoutInflater inflater)
	{
		View view = inflater.inflate(com.coinidentifier.coinsnap.coinvalue.ai.R.layout.fragment_onboard_end, null, false);
		// id always holds the ID of the lookup in progress, so the single throw below names
		// whichever view was found missing first.
		int id = com.coinidentifier.coinsnap.coinvalue.ai.R.id.btn_start;
		AppCompatButton button = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
		if (button != null)
		{
			id = com.coinidentifier.coinsnap.coinvalue.ai.R.id.view_native_ad;
			NativeAdViewIntro adView = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
			if (adView != null)
			{
				return new IntroAdBinding((ConstraintLayout) view, button, adView);
			}
		}
		// Reached when either lookup fails; if the button is missing, the ad view is never
		// searched for.
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
	}
}
