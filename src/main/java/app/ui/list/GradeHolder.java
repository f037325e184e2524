package app.ui.list;

import androidx.recyclerview.widget.t1_2;

import app.ui.binding.CardTextBinding;
import com.base.app.ui.adapter.CoinListAdapter;

/**
 * viewType is fixed at 0. Both the adapter and the binding are kept for bind code.
 */
public final class GradeHolder extends t1_2 {
    public static final int viewType = 0;
    public final CoinListAdapter adapter;
    public final CardTextBinding binding;

    public GradeHolder(CoinListAdapter coinListAdapter, CardTextBinding cardTextBinding) {
        super(cardTextBinding.getRoot());
        this.adapter = coinListAdapter;
        this.binding = cardTextBinding;
    }
}
