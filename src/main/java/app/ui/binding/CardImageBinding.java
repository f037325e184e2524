package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import ui.RootViewProvider;

/**
 * Binding shared by several layouts whose root is always the MaterialCardView.
 */
public final class CardImageBinding implements RootViewProvider
{
	// Which of the layouts sharing this binding class was inflated
	public final int variant;
	public final MaterialCardView cardView;
	public final ShapeableImageView imageView;
	public final TextView titleView;
	public final TextView subtitleView;
	
	/**
	 * Variant is stored as given; all layouts expose the same view types.
	 */
	public CardImageBinding(MaterialCardView cardView, ShapeableImageView imageView, TextView titleView, TextView subtitleView, int variant)
	{
		this.variant = variant;
		this.cardView = cardView;
		this.imageView = imageView;
		this.titleView = titleView;
		this.subtitleView = subtitleView;
	}
	
	@Override
	public View getRootView()
	{
		return this.cardView;
	}
}
