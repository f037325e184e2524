/*
 * NoteDetectState variant holding one NoteDetect result. Equality delegates to NoteDetect's equals
 * through a null-safe comparison, and toString shows Success(data=...).
 */
package app.ui.state;

import kotlin.jvm.internal.Intrinsics;
import com.base.data.data.state.NoteDetect;

public final class NoteDetectStateSuccess extends NoteDetectState {
    public final NoteDetect data;

    public NoteDetectStateSuccess(NoteDetect data) {
        this.data = data;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof NoteDetectStateSuccess)) {
            return false;
        }

        NoteDetectStateSuccess success = (NoteDetectStateSuccess) other;

        // Intrinsics.areEqual treats two null data values as equal, so equals accepts null data.
        if (!Intrinsics.areEqual(this.data, success.data)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // No null check is made here, so null data, which the constructor accepts, throws
        // NullPointerException when hashed.
        return this.data.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(data=" + this.data + ")";
    }
}
