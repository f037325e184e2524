/*
 * StampDetectState variant carrying a DetectErrorKey. Two errors are equal only when they hold the
 * same key reference, and toString shows Error(errorKey=...).
 */
package app.ui.state;

import com.base.data.data.state.key.DetectErrorKey;

public final class StampDetectStateError extends StampDetectState {
    public final DetectErrorKey errorKey;

    public StampDetectStateError(DetectErrorKey errorKey) {
        this.errorKey = errorKey;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof StampDetectStateError)) {
            return false;
        }

        StampDetectStateError error = (StampDetectStateError) other;

        // Because the key is compared with != and not equals, only the identical key object counts
        // as a match.
        if (this.errorKey != error.errorKey) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // The constructor lets a null key through, and that null key makes this throw
        // NullPointerException.
        return this.errorKey.hashCode();
    }

    @Override
    public final String toString() {
        return "Error(errorKey=" + errorKey + ")";
    }
}
