/*
 * Holds one currency row: the card from the text binding becomes the item view, and the owning
 * adapter is kept so binding code can reach it.
 */
package app.ui.list;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CardTextBinding;
import com.base.app.ui.adapter.CurrencyListAdapter;

public final class CurrencyHolder extends RecyclerView.ViewHolder {
    public final CurrencyListAdapter adapter;
    public final CardTextBinding binding;

    public CurrencyHolder(CurrencyListAdapter listAdapter, CardTextBinding cardTextBinding) {
        super(cardTextBinding.getCard());
        this.adapter = listAdapter;
        this.binding = cardTextBinding;
    }
}
