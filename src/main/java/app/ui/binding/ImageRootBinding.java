package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ui.RootViewProvider;

/**
 * Holds a ConstraintLayout root and its image view.
 */
public final class ImageRootBinding implements RootViewProvider
{
	public final ImageView imageView;
	public final ConstraintLayout root;
	
	public ImageRootBinding(ConstraintLayout root, ImageView imageView)
	{
		this.root = root;
		this.imageView = imageView;
	}
	
	/**
	 * Returns the root as given; no casting needed.
	 */
	@Override
	public View getRootView()
	{
		return root;
	}
}
