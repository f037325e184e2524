package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ui.RootViewProvider;

/**
 * Holds a ConstraintLayout root with a plain Button and an image view.
 */
public final class ButtonImageBinding implements RootViewProvider
{
	public final Button actionButton;
	public final ImageView imageView;
	public final ConstraintLayout root;
	
	public ButtonImageBinding(ConstraintLayout root, Button actionButton, ImageView imageView)
	{
		this.root = root;
		this.actionButton = actionButton;
		this.imageView = imageView;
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
