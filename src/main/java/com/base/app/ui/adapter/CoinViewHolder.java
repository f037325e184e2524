package com.base.app.ui.adapter;

import com.base.common.extension.ViewExtensions;
import com.base.data.domain.model.Catalogue;

import app.ui.binding.CardImageBinding;
import app.ui.list.CatalogueAdapter;
import app.ui.list.CatalogueViewHolder;

/**
 * Row of a catalogue list: image, title and price; a tap reports the item to the adapter's click
 * callback. The banknote and stamp rows are bound the same way.
 */
public class CoinViewHolder extends CatalogueViewHolder {
    public final CatalogueAdapter adapter;
    public final CardImageBinding binding;

    /**
     * binding.cardView is the item view, the one RecyclerView recycles and taps act on.
     */
    public CoinViewHolder(CatalogueAdapter adapter, CardImageBinding binding) {
        super(binding.cardView);
        this.adapter = adapter;
        this.binding = binding;
    }

    @Override
    public void bind(Catalogue item) {
        // Glide replaces the recycled row's earlier request on this ImageView.
        adapter.requestManager.load(item.getImage()).into(binding.imageView);
        // The adapter builds the binding with tv_price as titleView and tv_title as subtitleView.
        binding.subtitleView.setText(item.getTitle());
        binding.titleView.setText(item.getValue());
        // The callback holds this item, so a tap reports the item bound last.
        ViewExtensions.setSafeClickListener(binding.cardView, new CoinCatalogueClickCallback(adapter, item));
    }
}
