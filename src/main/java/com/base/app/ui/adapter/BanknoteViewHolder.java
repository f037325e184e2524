package com.base.app.ui.adapter;

import app.ui.binding.CardImageBinding;
import app.ui.list.CatalogueAdapter;

/**
 * Row of the banknote catalogue lists (item_catalogue_note); bound as the coin rows are.
 */
public final class BanknoteViewHolder extends CoinViewHolder {
    /**
     * Adds no behaviour to CoinViewHolder; only the holder type differs.
     */
    public BanknoteViewHolder(CatalogueAdapter adapter, CardImageBinding binding) {
        super(adapter, binding);
    }
}
