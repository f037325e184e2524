/*
 * StampDetectState variant holding one StampDetect result. Equality delegates to StampDetect's
 * equals through a null-safe comparison, and toString shows Success(data=...).
 */
package app.ui.state;

import kotlin.jvm.internal.Intrinsics;
import com.base.data.data.state.StampDetect;

public final class StampDetectStateSuccess extends StampDetectState {
    public final StampDetect data;

    public StampDetectStateSuccess(StampDetect data) {
        this.data = data;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof StampDetectStateSuccess)) {
            return false;
        }

        StampDetectStateSuccess success = (StampDetectStateSuccess) other;

        // The comparison is null-safe, so two successes that both hold null data count as equal.
        if (!Intrinsics.areEqual(this.data, success.data)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // This dereferences data with no null check, so null data, which the constructor accepts,
        // throws NullPointerException here.
        return this.data.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(data=" + this.data + ")";
    }
}
