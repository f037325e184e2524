/*
 * NoteDetectState variant carrying a DetectErrorKey. Two errors are equal only when they hold the
 * same key reference, and toString shows Error(errorKey=...).
 */
package app.ui.state;

import com.base.data.data.state.key.DetectErrorKey;

public final class NoteDetectStateError extends NoteDetectState {
    public final DetectErrorKey errorKey;

    public NoteDetectStateError(DetectErrorKey errorKey) {
        this.errorKey = errorKey;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof NoteDetectStateError)) {
            return false;
        }

        NoteDetectStateError error = (NoteDetectStateError) other;

        // The reference comparison with != means only the identical key object counts as a match,
        // not merely an equal one.
        if (this.errorKey != error.errorKey) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // The constructor does not check for null, so a null key makes this throw
        // NullPointerException.
        return this.errorKey.hashCode();
    }

    @Override
    public final String toString() {
        return "Error(errorKey=" + errorKey + ")";
    }
}
