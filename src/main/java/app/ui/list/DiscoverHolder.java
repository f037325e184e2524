/*
 * Holds one Discover row built from a text binding whose root is the item view; viewType 0 is the
 * type constant for this row.
 */
package app.ui.list;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CardTextBinding;
import com.base.app.ui.adapter.CoinListAdapter;

public final class DiscoverHolder extends RecyclerView.ViewHolder {
    public static final int viewType = 0;
    public final CoinListAdapter adapter;
    public final CardTextBinding binding;

    public DiscoverHolder(CoinListAdapter coinListAdapter, CardTextBinding cardTextBinding) {
        super(cardTextBinding.getRoot());
        this.adapter = coinListAdapter;
        this.binding = cardTextBinding;
    }
}
