/*
 * WebPageState variant holding any page result, or null. Equality and hash follow the held value,
 * and toString shows Success(data=...).
 */
package app.ui.state;

import kotlin.jvm.internal.Intrinsics;

public final class WebPageStateSuccess extends WebPageState {
    public final Object data;

    public WebPageStateSuccess(Object data) {
        this.data = data;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof WebPageStateSuccess)) {
            return false;
        }

        WebPageStateSuccess success = (WebPageStateSuccess) other;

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
