package strings;

/**
 * Finishes a toString text: appends the value and the closing text to the builder.
 */
public final class StringBuilderUtil {
    private StringBuilderUtil() {
    }

    public static String concat(StringBuilder builder, String value, String end) {
        // The passed builder itself is changed as well as read.
        return builder.append(value).append(end).toString();
    }
}
