package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.coinidentifier.coinsnap.coinvalue.ai.R;

/**
 * Binding of the full-screen image pager (activity_full_screen).
 */
public final class ActivityFullScreenBinding implements ViewBinding
{
	public final ConstraintLayout root;
	public final TextView tvPage;
	public final ViewPager2 viewPager;
	public final View adViewParent;
	public final FrameLayout adViewContainer;
	public final View btnBack;
	
	public ActivityFullScreenBinding(ConstraintLayout root, TextView tvPage, ViewPager2 viewPager, View adViewParent, FrameLayout adViewContainer, View btnBack)
	{
		this.root = root;
		this.tvPage = tvPage;
		this.viewPager = viewPager;
		this.adViewParent = adViewParent;
		this.adViewContainer = adViewContainer;
		this.btnBack = btnBack;
	}
	
	public static ActivityFullScreenBinding inflate(LayoutInflater inflater)
	{
		return inflate(inflater, null, false);
	}
	
	public static ActivityFullScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
	{
		// The parent only sizes the root. It is attached by addView, and only when attachToParent
		// is true.
		View root = inflater.inflate(R.layout.activity_full_screen, parent, false);
		if (attachToParent)
		{
			parent.addView(root);
		}
		return bind(root);
	}
	
	public static ActivityFullScreenBinding bind(View root)
	{
		// This order must match the constructor call: tv_page, view_pager, ad_view_parent,
		// ad_view_container, btn_back are views[0] to views[4].
		int[] ids = {R.id.tv_page, R.id.view_pager, R.id.ad_view_parent, R.id.ad_view_container, R.id.btn_back};
		View[] views = new View[ids.length];
		for (int i = 0; i < ids.length; i++)
		{
			views[i] = ViewBindings.findChildViewById(root, ids[i]);
			if (views[i] == null)
			{
				throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
			}
		}
		// ad_view_parent and btn_back stay plain Views; only the other three children are cast.
		return new ActivityFullScreenBinding((ConstraintLayout) root, (TextView) views[0], (ViewPager2) views[1], views[2], (FrameLayout) views[3], views[4]);
	}
	
	@Override
	public ConstraintLayout getRoot()
	{
		return root;
	}
}
