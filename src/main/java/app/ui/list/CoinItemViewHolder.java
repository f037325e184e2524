/*
 * Pairs a card-content row binding with the CoinItemAdapter that made it. It defines no bind step,
 * so the row's views are filled from outside through the public binding field.
 */
package app.ui.list;

import androidx.recyclerview.widget.RecyclerView;

import com.base.app.ui.adapter.CoinItemAdapter;

import app.ui.binding.CardContentBinding;

public final class CoinItemViewHolder extends RecyclerView.ViewHolder {

    public final CoinItemAdapter owner;
    public final CardContentBinding binding;

    public CoinItemViewHolder(
            CoinItemAdapter owner,
            CardContentBinding binding
    ) {
        super(binding.getRoot());
        this.owner = owner;
        this.binding = binding;
    }
}
