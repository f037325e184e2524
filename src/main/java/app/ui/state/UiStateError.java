/*
 * UiState variant carrying an error message string. Equality, hash and toString all use that
 * message alone, and each of them accepts a null message.
 */
package app.ui.state;

import kotlin.jvm.internal.Intrinsics;
import strings.StringBuilderUtil;

public final class UiStateError extends UiState<Object> {
    public final String errorMessage;

    public UiStateError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof UiStateError)) {
            return false;
        }

        UiStateError error = (UiStateError) other;

        // Intrinsics.areEqual compares the messages with equals and treats two nulls as equal. For
        // example, new UiStateError(null) equals another new UiStateError(null), and both hash to
        // 0.
        if (!Intrinsics.areEqual(this.errorMessage, error.errorMessage)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // A null errorMessage, accepted by the constructor and by equals, hashes to 0.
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
