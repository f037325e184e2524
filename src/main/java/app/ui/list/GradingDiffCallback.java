package app.ui.list;

import com.google.android.gms.internal.play_billing.s_2;

import util.Checks;

/**
 * Both methods use Grading.equals, so any change to the title or meaning makes items differ.
 */
public final class GradingDiffCallback extends s_2 {

    public static final GradingDiffCallback INSTANCE = new GradingDiffCallback();

    @Override
    public final boolean s(Object obj, Object obj2) {
        Grading oldItem = (Grading) obj;
        Grading newItem = (Grading) obj2;
        return Checks.areEqual(oldItem, newItem);
    }

    @Override
    public final boolean t(Object obj, Object obj2) {
        Grading oldItem = (Grading) obj;
        Grading newItem = (Grading) obj2;
        return Checks.areEqual(oldItem, newItem);
    }
}
