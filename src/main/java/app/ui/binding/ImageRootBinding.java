/*
 * Binds the full-screen layout, a ConstraintLayout with one image. inflate builds it against an
 * optional parent, attaches it when asked, and checks for the image before wrapping.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.coinidentifier.coinsnap.coinvalue.ai.R;

import ui.RootViewProvider;

public final class ImageRootBinding implements RootViewProvider
{
	public final ImageView imageView;
	public final ConstraintLayout root;
	
	public ImageRootBinding(ConstraintLayout root, ImageView imageView)
	{
		this.root = root;
		this.imageView = imageView;
	}
	
	public static ImageRootBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
	{
		// Passing parent with attach set to false lets the parent supply layout params, while
		// addView below does any attaching. parent must be non-null when attachToParent is true.
		View root = inflater.inflate(R.layout.fragment_full_screen, parent, false);
		if (attachToParent)
		{
			parent.addView(root);
		}
		ImageView imageView = ViewBindings.findChildViewById(root, R.id.image_view);
		if (imageView == null)
		{
			throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.image_view)));
		}
		return new ImageRootBinding((ConstraintLayout) root, imageView);
	}
	
	@Override
	public View getRootView()
	{
		return root;
	}
}
