/*
 * DetectState variant holding a non-null result list. Equality and hash delegate to the list, so
 * two states are equal when their lists hold equal elements in the same order.
 */
package app.ui.state;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class DetectStateSuccess extends DetectState {
    public final List data;

    public DetectStateSuccess(List data) {
        // A null list is rejected here with an exception that names the parameter. This guarantee
        // lets hashCode call data.hashCode() without a null check.
        Intrinsics.checkNotNullParameter(data, "data");
        this.data = data;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof DetectStateSuccess)) {
            return false;
        }

        DetectStateSuccess success = (DetectStateSuccess) other;

        if (!Intrinsics.areEqual(this.data, success.data)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return this.data.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(data=" + this.data + ")";
    }
}
