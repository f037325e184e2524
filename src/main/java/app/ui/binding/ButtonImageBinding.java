/*
 * Binds the scan setup permission screen. inflate builds the layout, looks up its allow button and
 * scan image, and wraps them with the root cast to ConstraintLayout. The constructor can also be
 * called directly when the views were found elsewhere.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.coinidentifier.coinsnap.coinvalue.ai.R;

import ui.RootViewProvider;

public final class ButtonImageBinding implements RootViewProvider
{
	public final Button btnAllow;
	public final ImageView ivImageScan;
	public final ConstraintLayout root;
	
	public ButtonImageBinding(ConstraintLayout root, Button btnAllow, ImageView ivImageScan)
	{
		this.root = root;
		this.btnAllow = btnAllow;
		this.ivImageScan = ivImageScan;
	}
	
	/**
	 * Inflates the set-up permission page and finds its button and picture.
	 */
	public static ButtonImageBinding inflate(LayoutInflater inflater)
	{
		// Inflated with no parent and no attach, so adding the view to the hierarchy is left to
		// the caller.
		View view = inflater.inflate(R.layout.fragment_scan_setup_permission, null, false);
		Button btnAllow = ViewBindings.findChildViewById(view, R.id.btn_allow);
		ImageView ivImageScan = ViewBindings.findChildViewById(view, R.id.iv_image_scan);
		if (btnAllow == null || ivImageScan == null)
		{
			// The message can name only one ID, so when both views are missing, btn_allow is the
			// one reported.
			int id = btnAllow == null ? R.id.btn_allow : R.id.iv_image_scan;
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
		}
		return new ButtonImageBinding((ConstraintLayout) view, btnAllow, ivImageScan);
	}
	
	@Override
	public View getRootView()
	{
		return root;
	}
}
