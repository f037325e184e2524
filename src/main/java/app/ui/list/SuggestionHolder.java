/*
 * Holds one suggestion row, using the cropper card binding's root, cast to MaterialCardView, as
 * the item view and keeping the adapter and binding.
 */
package app.ui.list;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import app.ui.binding.CropperCardBinding;
import com.base.app.ui.adapter.SuggestionAdapter;

public final class SuggestionHolder extends RecyclerView.ViewHolder {
    public final SuggestionAdapter adapter;
    public final CropperCardBinding binding;

    public SuggestionHolder(SuggestionAdapter suggestionAdapter, CropperCardBinding cropperCardBinding) {
        super((MaterialCardView) cropperCardBinding.root);
        this.adapter = suggestionAdapter;
        this.binding = cropperCardBinding;
    }
}
