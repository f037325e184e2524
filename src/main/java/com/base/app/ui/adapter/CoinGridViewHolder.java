package com.base.app.ui.adapter;

import com.base.common.extension.ViewExtensions;
import com.base.data.domain.model.Coin;
import com.bumptech.glide.load.model.GlideUrl;

import java.util.List;

import ads.AdPlaceholderItem;
import ads.NativeAdItem;
import app.ui.binding.CardImageBinding;
import app.ui.list.AdViewHolder;
import app.ui.list.MapSupplier;
import app.ui.list.NativeAdAdapter;

/**
 * Coin cell of the coin grid (NativeAdAdapter view type 1): first image, title and country; a tap
 * reports the coin to the adapter's click callback.
 */
public final class CoinGridViewHolder extends AdViewHolder {
    public final NativeAdAdapter adapter;
    public final CardImageBinding binding;

    public CoinGridViewHolder(NativeAdAdapter adapter, CardImageBinding binding) {
        super(binding.cardView);
        this.adapter = adapter;
        this.binding = binding;
    }

    @Override
    public void bind(NativeAdItem item) {
        // Any other item leaves the cell as it was last bound.
        if (!(item instanceof AdPlaceholderItem)) {
            return;
        }
        Coin coin = ((AdPlaceholderItem) item).coin;
        // The adapter builds the binding with tv_country as titleView and tv_title as subtitleView.
        binding.subtitleView.setText(coin.getTitle());
        binding.titleView.setText(coin.getCountryRegion());
        List<String> images = coin.getImages();
        // An empty image list gives an empty url, which is handled below.
        String url = images.isEmpty() ? "" : images.get(0);
        if (url.isEmpty()) {
            // GlideUrl rejects an empty address; the cell keeps no picture.
            adapter.requestManager.clear(binding.imageView);
        } else {
            // The second GlideUrl argument supplies the request headers; the 0 is passed on as it
            // is.
            adapter.requestManager.load(new GlideUrl(url, new MapSupplier(adapter, 0))).into(binding.imageView);
        }
        ViewExtensions.setSafeClickListener(binding.cardView, new CoinClickCallback(adapter, coin));
    }
}
