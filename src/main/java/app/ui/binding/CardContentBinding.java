/*
 * Binds several card layouts through one class, told apart by variant. The general constructor
 * takes any root and a variant from the caller, while the second fixes variant 2 for a
 * ConstraintLayout root with an image, a card and a linear row. getRootView chooses the cast from
 * variant: RelativeLayout for 0, and getRoot's ConstraintLayout for every other value.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ui.RootViewProvider;

public final class CardContentBinding implements RootViewProvider
{
	// Which of the layouts sharing this binding class was inflated
	public final int variant;
	public final ViewGroup root;
	public final View topView;
	public final View middleView;
	public final View bottomView;
	
	/**
	 * The caller states which layout the views came from; here the bottom slot is a TextView.
	 */
	public CardContentBinding(ViewGroup root, View topView, View middleView, TextView bottomView, int variant)
	{
		this.variant = variant;
		this.root = root;
		this.topView = topView;
		this.middleView = middleView;
		this.bottomView = bottomView;
	}
	
	public CardContentBinding(ConstraintLayout root, CardView middleView, ImageView topView, LinearLayout bottomView)
	{
		this.variant = 2;
		this.root = root;
		this.middleView = middleView;
		this.topView = topView;
		this.bottomView = bottomView;
	}
	
	public ConstraintLayout getRoot()
	{
		// Both branches cast to ConstraintLayout, so getRootView handles variant 0 itself instead
		// of calling this method.
		switch (this.variant)
		{
		    case 1:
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
	
	@Override
	public View getRootView()
	{
		switch (this.variant)
		{
		    case 0:
			{
				RelativeLayout root = (RelativeLayout) this.root;
				return root;
			}
		    case 1:
			{
				return this.getRoot();
			}
		    default:
			{
				return this.getRoot();
			}
		}
	}
}
