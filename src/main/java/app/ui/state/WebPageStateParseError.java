/*
 * WebPageState variant recording the URL whose page could not be parsed. The URL must be non-null,
 * and equality, hash and toString use it alone.
 */
package app.ui.state;

import kotlin.jvm.internal.Intrinsics;
import strings.StringBuilderUtil;

public final class WebPageStateParseError extends WebPageState {
    public final String url;

    public WebPageStateParseError(String url) {
        // A null URL throws here with an exception that names the parameter. This guarantee lets
        // hashCode dereference url without a check.
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof WebPageStateParseError)) {
            return false;
        }

        WebPageStateParseError parseError = (WebPageStateParseError) other;

        if (!Intrinsics.areEqual(this.url, parseError.url)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Delegates straight to String.hashCode, so two parse errors for equal URL strings hash
        // alike, as equals requires.
        return this.url.hashCode();
    }

    @Override
    public final String toString() {
        return StringBuilderUtil.concat(new StringBuilder("ParseError(url="), url, ")");
    }
}
