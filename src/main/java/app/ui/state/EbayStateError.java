/*
 * EbayState variant carrying an error message string. Equality and hash depend on that message
 * alone, and toString renders Error(errorMessage=...).
 */
package app.ui.state;

import kotlin.jvm.internal.Intrinsics;
import strings.StringBuilderUtil;

public final class EbayStateError extends EbayState {
    public final String errorMessage;

    public EbayStateError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof EbayStateError)) {
            return false;
        }

        EbayStateError error = (EbayStateError) other;

        // This comparison is null-safe: two errors whose messages are both null are equal.
        if (!Intrinsics.areEqual(this.errorMessage, error.errorMessage)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // This dereferences errorMessage, so a null message throws NullPointerException here,
        // although equals accepts it.
        return this.errorMessage.hashCode();
    }

    @Override
    public final String toString() {
        return StringBuilderUtil.concat(new StringBuilder("Error(errorMessage="), errorMessage, ")");
    }
}
