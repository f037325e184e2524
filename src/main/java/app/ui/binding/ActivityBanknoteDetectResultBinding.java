package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.coinidentifier.coinsnap.coinvalue.ai.R;

/**
 * Banknote recognition screen: front and back images while detecting, the medium banner and the blurred sample card.
 */
public final class ActivityBanknoteDetectResultBinding implements ViewBinding
{
	/**
	 * The root is kept as a plain View, so no type is required of the layout's root.
	 */
	public final View root;
	public final View clDetecting;
	public final ImageView ivThumb;
	public final ImageView ivThumbBack;
	public final View adMediumViewParent;
	public final FrameLayout adMediumViewContainer;
	public final LayoutGeminiFakeResultBinding viewFake;
	
	public ActivityBanknoteDetectResultBinding(View root, View clDetecting, ImageView ivThumb, ImageView ivThumbBack, View adMediumViewParent, FrameLayout adMediumViewContainer, LayoutGeminiFakeResultBinding viewFake)
	{
		this.root = root;
		this.clDetecting = clDetecting;
		this.ivThumb = ivThumb;
		this.ivThumbBack = ivThumbBack;
		this.adMediumViewParent = adMediumViewParent;
		this.adMediumViewContainer = adMediumViewContainer;
		this.viewFake = viewFake;
	}
	
	public static ActivityBanknoteDetectResultBinding inflate(LayoutInflater inflater)
	{
		// With no parent, layout_* attributes on the layout's root are ignored by the inflater.
		return inflate(inflater, null, false);
	}
	
	public static ActivityBanknoteDetectResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
	{
		// The view is inflated unattached and added by hand, so bind() receives the same root
		// either way. parent must be non-null when attachToParent is true.
		View root = inflater.inflate(R.layout.activity_banknote_detect_result, parent, false);
		if (attachToParent)
		{
			parent.addView(root);
		}
		return bind(root);
	}
	
	public static ActivityBanknoteDetectResultBinding bind(View root)
	{
		// The order of these ids fixes the views[] indexes used in the constructor call below.
		// Reordering one without the other passes the wrong view to a field.
		int[] ids = {R.id.cl_detecting, R.id.iv_thumb, R.id.iv_thumb_back, R.id.ad_medium_view_parent, R.id.ad_medium_view_container, R.id.view_fake};
		View[] views = new View[ids.length];
		for (int i = 0; i < ids.length; i++)
		{
			// Searches the descendants of root for each id. The first missing id stops the bind.
			views[i] = ViewBindings.findChildViewById(root, ids[i]);
			if (views[i] == null)
			{
				// The message names the missing resource, not just its number.
				throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
			}
		}
		// view_fake gets a nested binding, which checks its own children. Wrong widget types throw
		// ClassCastException here.
		return new ActivityBanknoteDetectResultBinding(root, views[0], (ImageView) views[1], (ImageView) views[2], views[3], (FrameLayout) views[4], LayoutGeminiFakeResultBinding.bind(views[5]));
	}
	
	@Override
	public View getRoot()
	{
		return root;
	}
}
