/*
 * Shows EbayItem images in a grid of item_image cells, diffed by EbayItemDiffCallback.
 * onCreateViewHolder inflates the layout and builds a CardContentBinding by hand, failing with the
 * first missing view id. onBindViewHolder loads each item's imageUrl with Glide and attaches a
 * click callback that carries the row position. The cell at position 7 is styled as a dimmed
 * overlay tile, and every other cell is reset to full opacity.
 */
package com.base.app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.base.common.extension.ViewExtensions;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.coinidentifier.coinsnap.coinvalue.ai.R;

import app.ui.binding.CardContentBinding;

import app.ui.list.EbayItemDiffCallback;
import app.ui.list.CoinItemViewHolder;

import app.ui.state.EbayItem;

/**
 * ListAdapter holds the items untyped, and they are cast to EbayItem on bind. onItemClick takes an
 * Integer, matching the position that is handed to ItemImageClickCallback.
 */
public final class CoinItemAdapter extends ListAdapter {
    public final RequestManager requestManager;
    public final Function1<Integer, Unit> onItemClick;

    public CoinItemAdapter(RequestManager requestManager, Function1<Integer, Unit> onItemClick) {
        super(EbayItemDiffCallback.INSTANCE);
        this.requestManager = requestManager;
        this.onItemClick = onItemClick;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CoinItemViewHolder itemCoinHolder = (CoinItemViewHolder) holder;
        EbayItem ebayItem = (EbayItem) getItem(position);
        CoinItemAdapter owner = itemCoinHolder.owner;
        // This reads through the holder's owner, which is the adapter passed to the holder in
        // onCreateViewHolder.
        RequestBuilder requestBuilder = owner.requestManager.load(ebayItem.imageUrl);
        CardContentBinding binding = itemCoinHolder.binding;
        requestBuilder.into((ImageView) binding.topView);
        ConstraintLayout root = binding.getRoot();
        // The callback keeps the position as it was when this bind ran.
        ViewExtensions.setSafeClickListener(root, new ItemImageClickCallback(owner, position));
        View topView = binding.topView;
        View bottomView = binding.bottomView;
        // The eighth image carries the "see more" overlay and is dimmed.
        if (position == 7) {
            bottomView.setVisibility(View.VISIBLE);
            ((ImageView) topView).setAlpha(0.3F);
        } else {
            // Resets the overlay and the alpha so that a recycled cell that last showed position 7
            // does not stay dimmed.
            ViewExtensions.hide(bottomView);
            ((ImageView) topView).setAlpha(1.0F);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself. parent is passed only
        // so the layout params are resolved against it.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, parent, false);
        // missingId is updated before each lookup, so the exception names the first absent id, in
        // the order cardView, imageView, ll_see_more.
        int missingId = R.id.cardView;
        CardView cardView = (CardView) ViewBindings.findChildViewById(itemView, R.id.cardView);
        if (cardView != null) {
            missingId = R.id.imageView;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(itemView, R.id.imageView);
            if (imageView != null) {
                missingId = R.id.ll_see_more;
                LinearLayout seeMoreLayout = (LinearLayout) ViewBindings.findChildViewById(itemView, R.id.ll_see_more);
                if (seeMoreLayout != null) {
                    // The inflated root must itself be a ConstraintLayout; otherwise this cast
                    // throws a ClassCastException.
                    ConstraintLayout layout = (ConstraintLayout) itemView;
                    CardContentBinding binding = new CardContentBinding(layout, cardView, imageView, seeMoreLayout);
                    return new CoinItemViewHolder(this, binding);
                }
            }
        }
        String message = "Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
