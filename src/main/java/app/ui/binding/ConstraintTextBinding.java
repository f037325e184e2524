/*
 * Pairs a ConstraintLayout root with one text view that the caller has already found, and returns
 * that root as the view to display.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ui.RootViewProvider;

public final class ConstraintTextBinding implements RootViewProvider
{
	public final TextView textView;
	public final ConstraintLayout root;
	
	public ConstraintTextBinding(ConstraintLayout root, TextView textView)
	{
		this.root = root;
		this.textView = textView;
	}
	
	@Override
	public View getRootView()
	{
		return this.root;
	}
}
