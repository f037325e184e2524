/*
 * Holds one eBay price row, using the media binding's frame, cast to MaterialCardView, as the item
 * view and keeping the adapter and binding.
 */
package app.ui.list;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import app.ui.binding.MediaCardBinding;
import com.base.app.ui.adapter.EbayItemAdapter;

public final class PriceCardHolder extends RecyclerView.ViewHolder {
    public final EbayItemAdapter adapter;
    public final MediaCardBinding binding;

    public PriceCardHolder(EbayItemAdapter ebayItemAdapter, MediaCardBinding mediaCardBinding) {
        super((MaterialCardView) mediaCardBinding.frame);
        this.adapter = ebayItemAdapter;
        this.binding = mediaCardBinding;
    }
}
