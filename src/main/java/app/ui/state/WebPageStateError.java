/*
 * WebPageState variant carrying an error message string. Equality, hash and toString all use that
 * message alone, and each of them accepts a null message.
 */
package app.ui.state;

import kotlin.jvm.internal.Intrinsics;
import strings.StringBuilderUtil;

public final class WebPageStateError extends WebPageState {
    public final String errorMessage;

    public WebPageStateError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof WebPageStateError)) {
            return false;
        }

        WebPageStateError error = (WebPageStateError) other;

        // The comparison is null-safe: two errors are equal when their messages are equal strings
        // or both null. For example, new WebPageStateError(null) equals another new
        // WebPageStateError(null).
        if (!Intrinsics.areEqual(this.errorMessage, error.errorMessage)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // A null errorMessage, which equals tolerates, hashes to 0.
        if (this.errorMessage == null) {
            return 0;
        }
        return this.errorMessage.hashCode();
    }

    @Override
    public final String toString() {
        return StringBuilderUtil.concat(new StringBuilder("Error(errorMessage="), errorMessage, ")");
    }
}
