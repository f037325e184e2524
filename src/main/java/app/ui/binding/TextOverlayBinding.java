/*
 * Binds three layouts that each have a ConstraintLayout root, a title, a subtitle and two
 * decoration slots. Each constructor fixes variant at 0, 1 or 2 to record which layout it is. The
 * decoration slots are typed as View because their contents differ by variant. root needs no cast,
 * so getRoot and getRootView return it directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.app.widget.BlurTextView;

import ui.RootViewProvider;

public final class TextOverlayBinding implements RootViewProvider
{
	/**
	 * A TextView in variant 0, a LinearLayout in variant 1, and a BlurTextView in variant 2.
	 */
	public final View blurView;
	// Which of the layouts sharing this binding class was inflated
	public final int variant;
	public final TextView subtitleView;
	/**
	 * An ImageView in variants 0 and 1, and a BlurTextView in variant 2.
	 */
	public final View overlayView;
	public final TextView titleView;
	public final ConstraintLayout root;
	
	public TextOverlayBinding(ConstraintLayout root, TextView titleView, ImageView overlayView, TextView subtitleView, TextView blurView)
	{
		this.variant = 0;
		this.root = root;
		this.titleView = titleView;
		this.overlayView = overlayView;
		this.subtitleView = subtitleView;
		this.blurView = blurView;
	}
	
	public TextOverlayBinding(ConstraintLayout root, ImageView overlayView, LinearLayout blurView, TextView titleView, TextView subtitleView)
	{
		this.variant = 1;
		this.root = root;
		this.overlayView = overlayView;
		this.blurView = blurView;
		this.titleView = titleView;
		this.subtitleView = subtitleView;
	}
	
	public TextOverlayBinding(ConstraintLayout root, TextView titleView, BlurTextView blurView, TextView subtitleView, BlurTextView overlayView)
	{
		this.variant = 2;
		this.root = root;
		this.titleView = titleView;
		this.blurView = blurView;
		this.subtitleView = subtitleView;
		this.overlayView = overlayView;
	}
	
	public ConstraintLayout getRoot()
	{
		return this.root;
	}
	
	@Override
	public View getRootView()
	{
		return this.root;
	}
}
