package runtime;

import kotlin.jvm.internal.Intrinsics;

/**
 * Null and equality checks used by the Java code in the style the Kotlin compiler emits; each
 * takes the name first and hands over to kotlin.jvm.internal.Intrinsics.
 */
public final class Checks {
    private Checks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** An expression's value that must not be null. */
    public static void checkNotNullExpressionValue(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkValue(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** A parameter that must not be null. */
    public static void checkNotNullParameter(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkParameter(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void notNull(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** Throws for a lateinit property read before it was set. */
    public static void throwUninitialized(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }
}
