/*
 * Binds several list screens that share a ConstraintLayout root, a container, an icon, a title, a
 * list and a button-like slot. Two constructors fix variant at 0 and 2 and take concrete view
 * types. The third takes plain views and whatever variant the caller gives. root is a
 * ConstraintLayout for every variant, so getRoot and getRootView return it without a cast.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.base.app.utility.ads.native_ad.view.NativeAdViewMedium;
import com.google.android.material.button.MaterialButton;

import ui.RootViewProvider;

public final class ListItemBinding implements RootViewProvider
{
	// Which of the layouts sharing this binding class was inflated
	public final int variant;
	public final ConstraintLayout root;
	public final View titleView;
	public final View listView;
	public final View iconView;
	public final ViewGroup container;
	public final View buttonView;
	
	/**
	 * Variant 0: the title slot holds a button, the icon slot holds a layout, and the button slot
	 * holds a medium native ad view.
	 */
	public ListItemBinding(ConstraintLayout root, MaterialButton titleView, ConstraintLayout container, ConstraintLayout iconView, RecyclerView listView, NativeAdViewMedium buttonView)
	{
		this.variant = 0;
		this.root = root;
		this.titleView = titleView;
		this.container = container;
		this.iconView = iconView;
		this.listView = listView;
		this.buttonView = buttonView;
	}
	
	/**
	 * Variant 2: an image as the icon, text as the title, and text in the button slot.
	 */
	public ListItemBinding(ConstraintLayout root, ImageView iconView, ConstraintLayout container, RecyclerView listView, TextView titleView, TextView buttonView)
	{
		this.variant = 2;
		this.root = root;
		this.iconView = iconView;
		this.container = container;
		this.listView = listView;
		this.titleView = titleView;
		this.buttonView = buttonView;
	}
	
	public ListItemBinding(ConstraintLayout root, ViewGroup container, View iconView, View titleView, View listView, View buttonView, int variant)
	{
		this.variant = variant;
		this.root = root;
		this.container = container;
		this.iconView = iconView;
		this.titleView = titleView;
		this.listView = listView;
		this.buttonView = buttonView;
	}
	
	public ConstraintLayout getRoot()
	{
        return this.root;
	}
	
	@Override
	public View getRootView()
	{
		return this.root;
	}
}
