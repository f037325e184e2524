package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * One AI message row (item_message): avatar, name, copy and premium buttons, an optional image and
 * the text. ChatAdapter finds the views and builds it in this constructor order.
 */
public final class ItemMessageBinding implements ViewBinding
{
	public final ConstraintLayout root;
	public final CardView cardviewImage;
	public final ImageView ivCopy;
	public final ShapeableImageView ivAvatar;
	public final ImageView ivPremium;
	public final ImageView ivImage;
	public final TextView tvMessage;
	public final TextView tvName;
	public final View viewSeparator;
	
	/**
	 * The parameters fill fields of other names: ivIcon goes to ivAvatar, ivSentImage to ivImage
	 * and tvContent to tvMessage. Nothing here checks for null, so the caller must pass every
	 * view.
	 */
	public ItemMessageBinding(ConstraintLayout root, CardView cardviewImage, ImageView ivCopy, ShapeableImageView ivIcon, ImageView ivPremium, ImageView ivSentImage, TextView tvContent, TextView tvName, View viewSeparator)
	{
		this.root = root;
		this.cardviewImage = cardviewImage;
		this.ivCopy = ivCopy;
		this.ivAvatar = ivIcon;
		this.ivPremium = ivPremium;
		this.ivImage = ivSentImage;
		this.tvMessage = tvContent;
		this.tvName = tvName;
		this.viewSeparator = viewSeparator;
	}
	
	@Override
	public ConstraintLayout getRoot()
	{
		return root;
	}
}
