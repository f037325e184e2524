package intrinsics;

import kotlin.jvm.internal.Intrinsics;

/**
 * Equality and null checks used by the state classes in app.ui.state, written name first; each
 * hands over to kotlin.jvm.internal.Intrinsics.
 */
public final class Checks {
    private Checks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** A parameter that must not be null. */
    public static void checkNotNullParameter(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
