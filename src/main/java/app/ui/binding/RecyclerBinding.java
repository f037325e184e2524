/*
 * Binds the collection screen, a ConstraintLayout around a RecyclerView. inflate builds it without
 * a parent and throws a NullPointerException naming list_view when that child is missing.
 * Otherwise it wraps the root and the list.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.coinidentifier.coinsnap.coinvalue.ai.R;

import ui.RootViewProvider;

public final class RecyclerBinding implements RootViewProvider
{
	public final ConstraintLayout root;
	public final RecyclerView listView;
	
	public RecyclerBinding(ConstraintLayout root, RecyclerView listView)
	{
		this.root = root;
		this.listView = listView;
	}
	
	@Override
	public View getRootView()
	{
		return this.root;
	}

	/**
	 * Inflates fragment_collection (the collection tab's coin grid).
	 */
	public static RecyclerBinding inflate(LayoutInflater inflater)
	{
		// With no parent, the inflated root gets no parent layout params until the caller adds it
		// to a container.
		View rootView = inflater.inflate(R.layout.fragment_collection, null, false);
		RecyclerView listView = ViewBindings.findChildViewById(rootView, R.id.list_view);
		if (listView == null)
		{
			throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.list_view)));
		}
		return new RecyclerBinding((ConstraintLayout) rootView, listView);
	}
}
