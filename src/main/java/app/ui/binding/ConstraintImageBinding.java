/*
 * Binds the intro screen layout, a ConstraintLayout root holding one image. inflate builds it
 * detached from any parent, checks that the image is present, and wraps both. getRootView returns
 * the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ui.RootViewProvider;

public final class ConstraintImageBinding implements RootViewProvider
{
	public final ImageView imageView;
	public final ConstraintLayout root;
	
	public ConstraintImageBinding(ConstraintLayout root, ImageView imageView)
	{
		this.root = root;
		this.imageView = imageView;
	}
	
	/**
	 * Inflates fragment_intro_ai, whose one image is image_view.
	 */
	public static ConstraintImageBinding inflate(android.view.LayoutInflater inflater)
	{
		View view = inflater.inflate(com.coinidentifier.coinsnap.coinvalue.ai.R.layout.fragment_intro_ai, null, false);
		ImageView imageView = androidx.viewbinding.ViewBindings.findChildViewById(view, com.coinidentifier.coinsnap.coinvalue.ai.R.id.image_view);
		// A layout without image_view fails here, with its resource name in the message, instead
		// of failing later on a null image.
		if (imageView == null)
		{
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(com.coinidentifier.coinsnap.coinvalue.ai.R.id.image_view)));
		}
		return new ConstraintImageBinding((ConstraintLayout) view, imageView);
	}
	
	@Override
	public View getRootView()
	{
		return root;
	}
}
