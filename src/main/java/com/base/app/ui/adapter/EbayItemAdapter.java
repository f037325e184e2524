/*
 * Shows EbayItem listings from item_ebay as cards with a title, a price and a Glide-loaded image,
 * diffed by EbayItemDiffCallback. Each card has two click targets. The image gets a callback built
 * from the holder, so it can report a position. The media container gets a callback that keeps the
 * EbayItem itself. onCreateViewHolder checks seven views in a fixed order and throws with the
 * first missing id. Two of them, btn_unlock_price and tv_price_title, are only checked for
 * presence and are not kept in the binding.
 */
package com.base.app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.google.android.material.card.MaterialCardView;

import app.ui.binding.MediaCardBinding;

import app.ui.list.PriceCardHolder;
import app.ui.list.EbayItemDiffCallback;

import app.ui.state.EbayItem;

public final class EbayItemAdapter extends ListAdapter {
    public final RequestManager requestManager;
    /**
     * Takes an Integer, matching a click that reports a row position rather than an item.
     */
    public final Function1<Integer, Unit> onImageClick;
    /**
     * Takes the EbayItem captured when the row was bound.
     */
    public final Function1<EbayItem, Unit> onItemClick;

    public EbayItemAdapter(RequestManager requestManager, Function1<Integer, Unit> onImageClick,
                           Function1<EbayItem, Unit> onItemClick) {
        super(EbayItemDiffCallback.INSTANCE);
        this.requestManager = requestManager;
        this.onImageClick = onImageClick;
        this.onItemClick = onItemClick;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PriceCardHolder priceCardHolder = (PriceCardHolder) holder;
        EbayItem ebayItem = (EbayItem) getItem(position);
        MediaCardBinding binding = priceCardHolder.binding;
        // bodyView receives the title and titleView receives the price.
        binding.bodyView.setText(ebayItem.title);
        binding.titleView.setText(ebayItem.price);
        EbayItemAdapter adapter = priceCardHolder.adapter;
        // requestManager is read through the holder's adapter, which is the adapter the holder was
        // created with.
        RequestBuilder requestBuilder = adapter.requestManager.load(ebayItem.imageUrl);
        ImageView adView = (ImageView) binding.adView;
        requestBuilder.into(adView);
        // Reports the row's position when tapped. The container click below captures the EbayItem
        // instead.
        ViewExtensions.setSafeClickListener(adView, new EbayItemPositionClickCallback(adapter, priceCardHolder));
        ViewGroup mediaContainer = binding.mediaContainer;
        // Each bind installs fresh listeners on both targets, replacing those from the previous
        // item shown in this recycled card.
        ViewExtensions.setSafeClickListener(mediaContainer, new EbayItemClickCallback(adapter, ebayItem));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ebay, parent, false);
        // missingId is updated before each lookup, so the exception names the first absent view in
        // the order btn_unlock_price, csl_main, iv_shop, iv_thumb, tv_price, tv_price_title,
        // tv_title.
        int missingId = R.id.btn_unlock_price;
        // This view is only checked for presence and is not passed into the binding.
        if (ViewBindings.findChildViewById(itemView, R.id.btn_unlock_price) != null) {
            missingId = R.id.csl_main;
            ConstraintLayout mainLayout = (ConstraintLayout) ViewBindings.findChildViewById(itemView, R.id.csl_main);
            if (mainLayout != null) {
                missingId = R.id.iv_shop;
                ImageView shopView = (ImageView) ViewBindings.findChildViewById(itemView, R.id.iv_shop);
                if (shopView != null) {
                    missingId = R.id.iv_thumb;
                    ImageView thumbView = (ImageView) ViewBindings.findChildViewById(itemView, R.id.iv_thumb);
                    if (thumbView != null) {
                        missingId = R.id.tv_price;
                        TextView priceView = (TextView) ViewBindings.findChildViewById(itemView, R.id.tv_price);
                        if (priceView != null) {
                            missingId = R.id.tv_price_title;
                            // Like btn_unlock_price, this view must exist, but it is not kept in
                            // the binding.
                            if (ViewBindings.findChildViewById(itemView, R.id.tv_price_title) != null) {
                                missingId = R.id.tv_title;
                                TextView titleView = (TextView) ViewBindings.findChildViewById(itemView, R.id.tv_title);
                                if (titleView != null) {
                                    // The inflated root must be a MaterialCardView for this cast
                                    // to succeed.
                                    MaterialCardView cardView = (MaterialCardView) itemView;
                                    MediaCardBinding binding = new MediaCardBinding(cardView, mainLayout, shopView, thumbView, priceView, titleView);
                                    return new PriceCardHolder(this, binding);
                                }
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
