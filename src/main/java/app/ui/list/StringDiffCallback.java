package app.ui.list;

import com.google.android.gms.internal.play_billing.s_2;

import util.Checks;

/**
 * Both methods use plain string equality, so a changed string never counts as matching its old
 * value.
 */
public final class StringDiffCallback extends s_2 {

    public static final StringDiffCallback INSTANCE = new StringDiffCallback();

    @Override
    public final boolean s(Object obj, Object obj2) {
        String oldItem = (String) obj;
        String newItem = (String) obj2;
        return Checks.areEqual(oldItem, newItem);
    }

    @Override
    public final boolean t(Object obj, Object obj2) {
        String oldItem = (String) obj;
        String newItem = (String) obj2;
        return Checks.areEqual(oldItem, newItem);
    }
}
