package runtime;

import kotlin.jvm.internal.Intrinsics;

/**
 * The checks of checks.Checks under the name its importers use, with the other names they call.
 */
public final class Checks extends checks.Checks {
    private Checks() {
    }

    public static void checkValue(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkParameter(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void notNull(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
