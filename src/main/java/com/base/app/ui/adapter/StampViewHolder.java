package com.base.app.ui.adapter;

import app.ui.binding.CardImageBinding;
import app.ui.list.CatalogueAdapter;

/**
 * Row of the stamp catalogue lists (item_catalogue_stamp); bound as the coin rows are.
 */
public final class StampViewHolder extends CoinViewHolder {
    /**
     * Adds no behaviour to CoinViewHolder; only the holder type differs.
     */
    public StampViewHolder(CatalogueAdapter adapter, CardImageBinding binding) {
        super(adapter, binding);
    }
}
