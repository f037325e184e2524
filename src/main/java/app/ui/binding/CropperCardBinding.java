/*
 * Binds layouts that hold a crop view under one of three root types, chosen by the caller through
 * target. getRootView casts root to ConstraintLayout for 0, to MaterialCardView for 1, and to
 * CropImageView for any other value. Because of this, target must agree with the root passed in.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.canhub.cropper.CropImageView;
import com.google.android.material.card.MaterialCardView;

import ui.RootViewProvider;

public final class CropperCardBinding implements RootViewProvider
{
	public final View cropView;
	// 0: ConstraintLayout root, 1: MaterialCardView root, otherwise CropImageView root
	public final int variant;
	public final ViewGroup root;
	
	public CropperCardBinding(int target, View cropView, ViewGroup root)
	{
		this.variant = target;
		this.root = root;
		this.cropView = cropView;
	}
	
	@Override
	public View getRootView()
	{
		switch (this.variant)
		{
		    case 0:
			{
				ConstraintLayout root = (ConstraintLayout) this.root;
				return root;
			}
		    case 1:
			{
				MaterialCardView root = (MaterialCardView) this.root;
				return root;
			}
		    default:
			{
				CropImageView root = (CropImageView) this.root;
				return root;
			}
		}
	}
}
