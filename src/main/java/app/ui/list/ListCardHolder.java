/*
 * Holds one list-card row, passing the button card binding's root, cast to MaterialCardView, as
 * the item view and keeping the adapter and binding.
 */
package app.ui.list;

import androidx.recyclerview.widget.t1_2;

import com.google.android.material.card.MaterialCardView;

import app.ui.binding.ButtonCardBinding;
import com.base.app.ui.adapter.ListCardAdapter;

public final class ListCardHolder extends t1_2 {
    public final ListCardAdapter adapter;
    public final ButtonCardBinding binding;

    public ListCardHolder(ListCardAdapter listCardAdapter, ButtonCardBinding buttonCardBinding) {
        super((MaterialCardView) buttonCardBinding.root);
        this.adapter = listCardAdapter;
        this.binding = buttonCardBinding;
    }
}
