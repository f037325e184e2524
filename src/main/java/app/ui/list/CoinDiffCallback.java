package app.ui.list;

import com.google.android.gms.internal.play_billing.s_2;

import app.ui.state.EbayItem;
import util.Checks;

/**
 * Both methods require full EbayItem equality, so any field change makes items differ.
 */
public final class CoinDiffCallback extends s_2 {

    public static final CoinDiffCallback INSTANCE = new CoinDiffCallback();

    @Override
    public final boolean s(Object obj, Object obj2) {
        EbayItem oldItem = (EbayItem) obj;
        EbayItem newItem = (EbayItem) obj2;
        return Checks.areEqual(oldItem, newItem);
    }

    @Override
    public final boolean t(Object obj, Object obj2) {
        EbayItem oldItem = (EbayItem) obj;
        EbayItem newItem = (EbayItem) obj2;
        return Checks.areEqual(oldItem, newItem);
    }
}
