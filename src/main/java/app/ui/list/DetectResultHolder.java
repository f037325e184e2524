/*
 * Holds one detection-result row, using the image binding's card as the item view and keeping the
 * adapter and binding for the bind step.
 */
package app.ui.list;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CardImageBinding;
import com.base.app.ui.adapter.DetectResultAdapter;

public final class DetectResultHolder extends RecyclerView.ViewHolder {
    public final DetectResultAdapter adapter;
    public final CardImageBinding binding;

    public DetectResultHolder(DetectResultAdapter detectResultAdapter, CardImageBinding cardImageBinding) {
        super(cardImageBinding.cardView);
        this.adapter = detectResultAdapter;
        this.binding = cardImageBinding;
    }
}
