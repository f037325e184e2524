/*
 * DetectState variant carrying a DetectErrorKey. Two errors are equal only when they hold the same
 * key reference, and toString shows Error(errorKey=...).
 */
package app.ui.state;

import com.base.data.data.state.key.DetectErrorKey;

public final class DetectStateError extends DetectState {
    public final DetectErrorKey errorKey;

    public DetectStateError(DetectErrorKey errorKey) {
        this.errorKey = errorKey;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof DetectStateError)) {
            return false;
        }

        DetectStateError error = (DetectStateError) other;

        // Keys are compared with != rather than equals, so only the very same key object counts as
        // a match.
        if (this.errorKey != error.errorKey) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // A null key gets past the constructor but makes this throw NullPointerException.
        return this.errorKey.hashCode();
    }

    @Override
    public final String toString() {
        return "Error(errorKey=" + errorKey + ")";
    }
}
