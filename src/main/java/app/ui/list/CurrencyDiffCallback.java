/*
 * Diffs Currency rows so that a row is kept while its code stays the same, and a selection flip is
 * delivered as a partial change instead of a full rebind.
 */
package app.ui.list;

import androidx.recyclerview.widget.DiffUtil;

import app.ui.state.Currency;
import kotlin.jvm.internal.Intrinsics;

/**
 * Items are matched only by currency code. A change in selection alone is reported through getChangePayload.
 */
public final class CurrencyDiffCallback extends DiffUtil.ItemCallback<Currency> {

    public static final CurrencyDiffCallback INSTANCE = new CurrencyDiffCallback();

    @Override
    public final Object getChangePayload(Currency oldItem, Currency newItem) {
        // Evaluates as (!old) == new, which is true when the selection flipped: old false and new
        // true gives !false == true, so Boolean.TRUE.
        return !oldItem.isSelected == newItem.isSelected;
    }

    @Override
    public final boolean areContentsTheSame(Currency oldItem, Currency newItem) {
        // DiffUtil calls this only after areItemsTheSame has matched the codes, so a selection
        // difference is the only way contents can differ.
        if (oldItem.isSelected != newItem.isSelected) {
            return false;
        }
        return Intrinsics.areEqual(oldItem.code, newItem.code);
    }

    @Override
    public final boolean areItemsTheSame(Currency oldItem, Currency newItem) {
        return Intrinsics.areEqual(oldItem.code, newItem.code);
    }
}
