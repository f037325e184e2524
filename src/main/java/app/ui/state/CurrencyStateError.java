/*
 * CurrencyState variant that carries an error message string. Equality and hash depend only on
 * that message, and toString renders it as Error(errorMessage=...).
 */
package app.ui.state;

import kotlin.jvm.internal.Intrinsics;
import strings.StringBuilderUtil;

public final class CurrencyStateError extends CurrencyState {
    public final String errorMessage;

    public CurrencyStateError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof CurrencyStateError)) {
            return false;
        }

        CurrencyStateError error = (CurrencyStateError) other;

        if (!Intrinsics.areEqual(this.errorMessage, error.errorMessage)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // This dereferences errorMessage, so a null message throws NullPointerException here even
        // though the constructor and equals accept it.
        return this.errorMessage.hashCode();
    }

    @Override
    public final String toString() {
        return StringBuilderUtil.concat(new StringBuilder("Error(errorMessage="), errorMessage, ")");
    }
}
