package app.ui.list;

import androidx.recyclerview.widget.t1_2;

import app.ui.binding.CardTextBinding;

/**
 * Has no adapter reference, since binding needs only the grading text.
 */
public final class GradingHolder extends t1_2 {
    public final CardTextBinding binding;

    public GradingHolder(CardTextBinding cardTextBinding) {
        super(cardTextBinding.getRoot());
        this.binding = cardTextBinding;
    }
}
