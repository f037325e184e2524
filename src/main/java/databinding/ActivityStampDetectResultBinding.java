package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.LayoutGeminiFakeResultBinding;
import com.coinidentifier.coinsnap.coinvalue.ai.R;

/**
 * Stamp recognition screen: the picked image while detecting, the medium banner and the blurred sample card.
 */
public final class ActivityStampDetectResultBinding implements ViewBinding
{
	/**
	 * root is typed as plain View and is never cast, so the root of activity_stamp_detect_result
	 * may be any view type.
	 */
	public final View root;
	public final View clDetecting;
	public final ImageView ivThumb;
	public final View adMediumViewParent;
	public final FrameLayout adMediumViewContainer;
	public final LayoutGeminiFakeResultBinding viewFake;
	
	public ActivityStampDetectResultBinding(View root, View clDetecting, ImageView ivThumb, View adMediumViewParent, FrameLayout adMediumViewContainer, LayoutGeminiFakeResultBinding viewFake)
	{
		this.root = root;
		this.clDetecting = clDetecting;
		this.ivThumb = ivThumb;
		this.adMediumViewParent = adMediumViewParent;
		this.adMediumViewContainer = adMediumViewContainer;
		this.viewFake = viewFake;
	}
	
	public static ActivityStampDetectResultBinding inflate(LayoutInflater inflater)
	{
		return inflate(inflater, null, false);
	}
	
	public static ActivityStampDetectResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
	{
		// The view is inflated unattached. If attachToParent is true, parent must be non-null or
		// addView throws.
		View root = inflater.inflate(R.layout.activity_stamp_detect_result, parent, false);
		if (attachToParent)
		{
			parent.addView(root);
		}
		return bind(root);
	}
	
	public static ActivityStampDetectResultBinding bind(View root)
	{
		// The order of ids fixes the indexes read below. views[1] must be the ImageView, views[3]
		// the FrameLayout and views[4] the included view_fake, so a new id goes at the end or the
		// indexes shift.
		int[] ids = {R.id.cl_detecting, R.id.iv_thumb, R.id.ad_medium_view_parent, R.id.ad_medium_view_container, R.id.view_fake};
		View[] views = new View[ids.length];
		for (int i = 0; i < ids.length; i++)
		{
			views[i] = ViewBindings.findChildViewById(root, ids[i]);
			if (views[i] == null)
			{
				throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
			}
		}
		// views[4] is bound through LayoutGeminiFakeResultBinding.bind, so the included layout's
		// own required views are checked there as well.
		return new ActivityStampDetectResultBinding(root, views[0], (ImageView) views[1], views[2], (FrameLayout) views[3], LayoutGeminiFakeResultBinding.bind(views[4]));
	}
	
	@Override
	public View getRoot()
	{
		return root;
	}
}
