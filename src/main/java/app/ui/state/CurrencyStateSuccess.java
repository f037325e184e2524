/*
 * CurrencyState variant holding a loaded list in a field typed Object. Equality and hash follow
 * the held value, and toString shows it as Success(data=...).
 */
package app.ui.state;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CurrencyStateSuccess extends CurrencyState {
    public final Object data;

    public CurrencyStateSuccess(List data) {
        this.data = data;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof CurrencyStateSuccess)) {
            return false;
        }

        CurrencyStateSuccess success = (CurrencyStateSuccess) other;

        if (!Intrinsics.areEqual(this.data, success.data)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Null data hashes to 0, which matches equals, since equals treats two null data values as
        // equal.
        return this.data == null ? 0 : this.data.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(data=" + this.data + ")";
    }
}
