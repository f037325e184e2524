/*
 * Lists DetectResult items from item_detect_result as cards showing a title, a country name and an
 * image fetched by key from a remote endpoint. onCreateViewHolder builds a CardImageBinding by
 * hand and stops with the first missing view id. onBindViewHolder fills the two texts and starts
 * an image load only when the result has a key. It then makes the whole card a click target that
 * passes the bound result to onItemClick.
 */
package com.base.app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.base.app.ui.detect_result.DetectResultActivity;
import com.base.common.extension.ViewExtensions;
import com.base.data.domain.model.DetectResult;
import com.bumptech.glide.RequestManager;
import com.coinidentifier.coinsnap.coinvalue.ai.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import app.ui.binding.CardImageBinding;

import app.ui.list.DetectResultDiff;
import app.ui.list.DetectResultHolder;

/**
 * Paged list of DetectResult rows. DetectResultDiff decides which rows changed when a new
 * list is submitted.
 */
public final class DetectResultAdapter extends ListAdapter {
    public final RequestManager requestManager;
    public final Function1<DetectResult, Unit> onItemClick;
    public final LayoutInflater inflater;

    /**
     * The activity is used only as the Context for the inflater and is not stored.
     */
    public DetectResultAdapter(DetectResultActivity activity, RequestManager requestManager, Function1<DetectResult, Unit> onItemClick) {
        super(DetectResultDiff.callback);
        this.requestManager = requestManager;
        this.onItemClick = onItemClick;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DetectResultHolder rowHolder = (DetectResultHolder) holder;
        DetectResult detectResult = (DetectResult) getItem(position);
        CardImageBinding binding = rowHolder.binding;
        binding.subtitleView.setText(detectResult.getTitle());
        binding.titleView.setText(detectResult.getCountryName());
        String imageKey = detectResult.getImageKey();
        DetectResultAdapter adapter = rowHolder.adapter;
        // A request is started only when the result carries an image key.
        if (imageKey != null) {
            // The key is concatenated onto the fixed endpoint without encoding, so it must already
            // be valid inside a query string.
            String url = "https://coinoscope.com/coinoscopesrv/image?key=".concat(imageKey);
            adapter.requestManager.load(url).into(binding.imageView);
        }
        MaterialCardView cardView = binding.cardView;
        // The lambda captures detectResult, so a tap passes the item bound in this call. Each
        // rebind installs a new lambda over the old one.
        ViewExtensions.setSafeClickListener(cardView, v -> adapter.onItemClick.invoke(detectResult));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_detect_result, parent, false);
        // Views are checked in the order iv_obverse, tv_country, tv_title, and missingId names the
        // first absent one in the exception.
        int missingId = R.id.iv_obverse;
        ShapeableImageView obverseView = (ShapeableImageView) ViewBindings.findChildViewById(itemView, R.id.iv_obverse);
        if (obverseView != null) {
            missingId = R.id.tv_country;
            TextView countryView = (TextView) ViewBindings.findChildViewById(itemView, R.id.tv_country);
            if (countryView != null) {
                missingId = R.id.tv_title;
                TextView titleView = (TextView) ViewBindings.findChildViewById(itemView, R.id.tv_title);
                if (titleView != null) {
                    // This cast requires the inflated root to be a MaterialCardView; any other
                    // root type throws a ClassCastException here.
                    MaterialCardView cardView = (MaterialCardView) itemView;
                    CardImageBinding binding = new CardImageBinding(cardView, obverseView, countryView, titleView, 4);
                    return new DetectResultHolder(this, binding);
                }
            }
        }
        String message = "Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
