/*
 * Displays a List of ShopLastado rows from item_shop_lastdodo in one of two modes, chosen once at
 * construction by isBlurred. There is no diffing: getItemCount and onBindViewHolder read items
 * directly, so the caller's list and its notify calls decide what is on screen. Each bound row
 * gets a click callback that carries its ShopLastado and reaches the adapter through the holder's
 * owner. onCreateViewHolder builds a TextOverlayBinding by hand and throws with the first missing
 * view id.
 */
package com.base.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.base.app.widget.BlurTextView;
import com.base.common.extension.ViewExtensions;
import com.base.data.domain.model.ShopLastado;
import com.coinidentifier.coinsnap.coinvalue.ai.R;

import app.ui.binding.TextOverlayBinding;

import app.ui.list.ShopLastadoHolder;

import java.util.List;

public final class CoinItemListAdapter extends RecyclerView.Adapter {
    /**
     * The list is stored as passed, not copied. Changes to the caller's list appear only after the
     * adapter is notified.
     */
    public final List items;
    public final Function1<ShopLastado, Unit> onItemClick;
    /**
     * This field is final, so switching between blurred and plain display needs a new adapter.
     */
    public final boolean isBlurred;
    /**
     * Created once from the constructor's Context and reused for every onCreateViewHolder call.
     */
    public final LayoutInflater inflater;

    public CoinItemListAdapter(Context context, List data, Function1<ShopLastado, Unit> onItemClick, boolean isBlurred) {
        super();
        this.items = data;
        this.onItemClick = onItemClick;
        this.isBlurred = isBlurred;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getItemCount() {
        // An empty list yields zero rows. A null list would throw a NullPointerException here.
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ShopLastadoHolder shopLastadoHolder = (ShopLastadoHolder) holder;
        ShopLastado item = (ShopLastado) this.items.get(position);
        CoinItemListAdapter owner = shopLastadoHolder.owner;
        boolean blurred = owner.isBlurred;
        TextOverlayBinding binding = shopLastadoHolder.binding;
        if (blurred) {
            // Blurred mode shows the status in place of the user name and reviews.
            binding.subtitleView.setText(item.getStatus());
            BlurTextView tvUserName = (BlurTextView) binding.overlayView;
            // The status string fills both BlurTextViews, so getUserName and getReviews are never
            // read in this mode.
            BlurTextView.setBlurredTextWithDefaults(tvUserName, item.getStatus(), 0, 0.0F, false, 30);
            BlurTextView tvReviews = (BlurTextView) binding.blurView;
            BlurTextView.setBlurredTextWithDefaults(tvReviews, item.getStatus(), 0, 0.0F, false, 30);
        } else {
            // Plain mode shows the same status line and puts the real user name and reviews into
            // the same BlurTextView fields through setText.
            binding.subtitleView.setText(item.getStatus());
            ((BlurTextView) binding.overlayView).setText(item.getUserName());
            ((BlurTextView) binding.blurView).setText(item.getReviews());
        }

        ConstraintLayout root = binding.root;
        // The callback keeps the item object rather than the position, so a tap reports the data
        // bound in this call. Each rebind replaces the listener.
        ViewExtensions.setSafeClickListener(root, new ShopLastadoClickCallback(owner, item));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = this.inflater.inflate(R.layout.item_shop_lastdodo, parent, false);
        // Lookups run in the order tv_check_now, tv_reviews, tv_status, tv_user_name, and
        // missingId names the first view that is not found.
        int missingId = R.id.tv_check_now;
        TextView checkNowView = (TextView) ViewBindings.findChildViewById(itemView, R.id.tv_check_now);
        if (checkNowView != null) {
            missingId = R.id.tv_reviews;
            BlurTextView reviewsView = (BlurTextView) ViewBindings.findChildViewById(itemView, R.id.tv_reviews);
            if (reviewsView != null) {
                missingId = R.id.tv_status;
                TextView statusView = (TextView) ViewBindings.findChildViewById(itemView, R.id.tv_status);
                if (statusView != null) {
                    missingId = R.id.tv_user_name;
                    BlurTextView userNameView = (BlurTextView) ViewBindings.findChildViewById(itemView, R.id.tv_user_name);
                    if (userNameView != null) {
                        // This cast assumes the inflated root is a ConstraintLayout.
                        ConstraintLayout layout = (ConstraintLayout) itemView;
                        TextOverlayBinding binding = new TextOverlayBinding(layout, checkNowView, reviewsView, statusView,
                                                                            userNameView);
                        return new ShopLastadoHolder(this, binding);
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
