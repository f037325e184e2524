/*
 * Binds a family of text-with-icon layouts whose root type depends on the variant the caller
 * supplies. getRootView sends variants 0 and 4 to getCard, 1 to 3 to getRoot, and any other value
 * to a LinearLayout cast. The variant passed to a constructor must therefore match the root
 * actually given, or the cast throws ClassCastException.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import ui.RootViewProvider;

public final class CardTextBinding implements RootViewProvider
{
	// 0 and 4: MaterialCardView root, 1 to 3: ConstraintLayout root, otherwise LinearLayout root
	public final int variant;
	public final ViewGroup root;
	public final View iconView;
	public final TextView textView;
	
	public CardTextBinding(ViewGroup root, View iconView, TextView textView, int variant)
	{
		this.variant = variant;
		this.root = root;
		this.iconView = iconView;
		this.textView = textView;
	}
	
	/**
	 * Takes a TextView as the icon, for layouts whose icon slot holds text.
	 */
	public CardTextBinding(ConstraintLayout root, TextView textView, TextView iconView, int variant)
	{
		this.variant = variant;
		this.root = root;
		this.textView = textView;
		this.iconView = iconView;
	}
	
	public ConstraintLayout getRoot()
	{
        // Every branch casts to ConstraintLayout; getRootView calls this only for variants 1 to 3.
        switch (this.variant)
		{
		    case 1:
			{
				ConstraintLayout root = (ConstraintLayout) this.root;
				return root;
			}
		    case 2:
			{
				ConstraintLayout root = (ConstraintLayout) this.root;
				return root;
			}
		    default:
			{
				ConstraintLayout root = (ConstraintLayout) this.root;
				return root;
			}
		}
	}
	
	public MaterialCardView getCard()
	{
		switch (this.variant)
		{
		    case 0:
			{
				MaterialCardView root = (MaterialCardView) this.root;
				return root;
			}
		    default:
			{
				return (MaterialCardView) this.root;
			}
		}
	}
	
	@Override
	public View getRootView()
	{
		switch (this.variant)
		{
		    case 0:
			{
				return this.getCard();
			}
		    case 1:
			{
				return this.getRoot();
			}
		    case 2:
			{
				return this.getRoot();
			}
		    case 3:
			{
				return this.getRoot();
			}
		    case 4:
			{
				return this.getCard();
			}
		}
		// Reached for any variant outside 0 to 4, for example 5 or -1.
		LinearLayout root = (LinearLayout) this.root;
		return root;
	}
}
