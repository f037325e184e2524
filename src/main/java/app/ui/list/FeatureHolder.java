/*
 * Holds one feature row, keeping the adapter so binding can read its current blur flag, and the
 * text binding for the title and value views.
 */
package app.ui.list;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CardTextBinding;

public final class FeatureHolder extends RecyclerView.ViewHolder {
    public final FeatureAdapter adapter;
    public final CardTextBinding binding;

    public FeatureHolder(FeatureAdapter adapter, CardTextBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
