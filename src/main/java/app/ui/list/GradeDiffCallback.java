package app.ui.list;

import com.google.android.gms.internal.play_billing.s_2;

import app.ui.state.Currency;
import util.Checks;

/**
 * Items are matched only by currency code. A change in selection alone is reported through B.
 */
public final class GradeDiffCallback extends s_2 {

    public static final GradeDiffCallback INSTANCE = new GradeDiffCallback();

    @Override
    public final Object B(Object obj, Object obj2) {
        Currency oldItem = (Currency) obj;
        Currency newItem = (Currency) obj2;
        // True only when isSelected flipped between the old and new item.
        return !oldItem.isSelected == newItem.isSelected;
    }

    @Override
    public final boolean s(Object obj, Object obj2) {
        Currency oldItem = (Currency) obj;
        Currency newItem = (Currency) obj2;
        return Checks.areEqual(oldItem.code, newItem.code);
    }

    @Override
    public final boolean t(Object obj, Object obj2) {
        Currency oldItem = (Currency) obj;
        Currency newItem = (Currency) obj2;
        return Checks.areEqual(oldItem.code, newItem.code);
    }
}
