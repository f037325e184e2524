/*
 * Binds two card layouts through one set of fields: a ConstraintLayout version with a plain
 * button, and a MaterialCardView version where the button is a blur text view and cardView is an
 * image. Each constructor fixes variant, and getRootView casts root back to the matching type. The
 * shared TextView, View and ViewGroup field types let callers treat both layouts as the same
 * binding.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.app.widget.BlurTextView;
import com.google.android.material.card.MaterialCardView;

import ui.RootViewProvider;

public final class ButtonCardBinding implements RootViewProvider
{
	// 0: ConstraintLayout root, 1: MaterialCardView root
	public final int variant;
	/**
	 * Typed as TextView so it can hold either the AppCompatButton or the BlurTextView passed in.
	 */
	public final TextView buttonView;
	public final View cardView;
	public final ImageView imageView;
	public final TextView textView;
	public final ViewGroup root;
	
	public ButtonCardBinding(ConstraintLayout root, AppCompatButton buttonView, ConstraintLayout cardView, ImageView imageView, TextView textView)
	{
		this.variant = 0;
		this.root = root;
		this.buttonView = buttonView;
		this.cardView = cardView;
		this.imageView = imageView;
		this.textView = textView;
	}
	
	public ButtonCardBinding(MaterialCardView root, ImageView imageView, ImageView cardView, BlurTextView buttonView, TextView textView)
	{
		this.variant = 1;
		this.root = root;
		this.imageView = imageView;
		this.cardView = cardView;
		this.buttonView = buttonView;
		this.textView = textView;
	}
	
	@Override
	public View getRootView()
	{
		switch (this.variant)
		{
		    case 0:
			{
				ConstraintLayout root = (ConstraintLayout) this.root;
				return root;
			}
		    default:
			{
				MaterialCardView root = (MaterialCardView) this.root;
				return root;
			}
		}
	}
}
