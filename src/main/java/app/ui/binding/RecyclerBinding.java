package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ui.RootViewProvider;

/**
 * Holds a ConstraintLayout root wrapping a RecyclerView.
 */
public final class RecyclerBinding implements RootViewProvider
{
	public final ConstraintLayout root;
	public final RecyclerView listView;
	
	public RecyclerBinding(ConstraintLayout root, RecyclerView listView)
	{
		this.root = root;
		this.listView = listView;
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
