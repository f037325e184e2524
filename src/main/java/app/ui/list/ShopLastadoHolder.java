/*
 * Holds a TextOverlayBinding row together with the CoinItemListAdapter that made it. It has no
 * bind method, so filling the binding's views happens outside this class.
 */
package app.ui.list;

import androidx.recyclerview.widget.RecyclerView;

import com.base.app.ui.adapter.CoinItemListAdapter;

import app.ui.binding.TextOverlayBinding;

public final class ShopLastadoHolder extends RecyclerView.ViewHolder {

    public final CoinItemListAdapter owner;
    public final TextOverlayBinding binding;

    public ShopLastadoHolder(
            CoinItemListAdapter owner,
            TextOverlayBinding binding
    ) {
        super(binding.root);
        this.owner = owner;
        this.binding = binding;
    }
}
