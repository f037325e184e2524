/*
 * Holds one grading row; the binding's root is the item view, and no adapter reference is kept.
 */
package app.ui.list;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CardTextBinding;

public final class GradingHolder extends RecyclerView.ViewHolder {
    public final CardTextBinding binding;

    public GradingHolder(CardTextBinding cardTextBinding) {
        super(cardTextBinding.getRoot());
        this.binding = cardTextBinding;
    }
}
