package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.app.widget.BlurTextView;
import com.coinidentifier.coinsnap.coinvalue.ai.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of the coin detect result screen (activity_detect_result): the detecting state, the
 * result list, the blurred sample result and the toolbar over it.
 */
public final class DetectResultBinding implements ViewBinding
{
	public final ConstraintLayout root;
	public final View clDetecting;
	public final View adMediumViewParent;
	public final FrameLayout adMediumView;
	public final BlurTextView tvTitleToolbar;
	public final ImageView iconView;
	public final MaterialButton actionButton;
	public final View toolbarView;
	public final DetectResultListBinding layoutResult;
	public final DetectFakeResultBinding layoutFakeResult;
	
	public DetectResultBinding(ConstraintLayout root, View clDetecting, View adMediumViewParent, FrameLayout adMediumView, BlurTextView tvTitleToolbar, ImageView iconView, MaterialButton actionButton, View toolbarView, DetectResultListBinding layoutResult, DetectFakeResultBinding layoutFakeResult)
	{
		this.root = root;
		this.clDetecting = clDetecting;
		this.adMediumViewParent = adMediumViewParent;
		this.adMediumView = adMediumView;
		this.tvTitleToolbar = tvTitleToolbar;
		this.iconView = iconView;
		this.actionButton = actionButton;
		this.toolbarView = toolbarView;
		this.layoutResult = layoutResult;
		this.layoutFakeResult = layoutFakeResult;
	}
	
	public static DetectResultBinding inflate(LayoutInflater inflater)
	{
		return inflate(inflater, null, false);
	}
	
	/**
	 * parent must be non-null when attachToParent is true. The root takes its LayoutParams from
	 * parent even when it is not attached.
	 */
	public static DetectResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
	{
		View root = inflater.inflate(R.layout.activity_detect_result, parent, false);
		if (attachToParent)
		{
			parent.addView(root);
		}
		return bind(root);
	}
	
	public static DetectResultBinding bind(View root)
	{
		// The two includes are found by their include ids, layout_result and layout_fake_result,
		// and each is then bound within its own subtree. Both include layouts hold btn_back, so
		// each nested binding gets its own button.
		int[] ids = {R.id.cl_detecting, R.id.ad_medium_view_parent, R.id.ad_medium_view, R.id.tv_title_toolbar, R.id.iv_toolbar_icon, R.id.btn_toolbar_action, R.id.view_toolbar, R.id.layout_result, R.id.layout_fake_result};
		View[] views = new View[ids.length];
		for (int i = 0; i < ids.length; i++)
		{
			views[i] = ViewBindings.findChildViewById(root, ids[i]);
			if (views[i] == null)
			{
				throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
			}
		}
		// The nested binds run only after all nine ids are found. They can still throw for a view
		// missing inside either include. The root must be a ConstraintLayout.
		return new DetectResultBinding((ConstraintLayout) root, views[0], views[1], (FrameLayout) views[2], (BlurTextView) views[3], (ImageView) views[4], (MaterialButton) views[5], views[6], DetectResultListBinding.bind(views[7]), DetectFakeResultBinding.bind(views[8]));
	}
	
	@Override
	public ConstraintLayout getRoot()
	{
		return root;
	}
}
