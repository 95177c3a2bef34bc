package androidx.compose.foundation.text;

/**
 * Shared helpers that the shrunk build merged into one class (R8 outlines with no library
 * counterpart); only the members the code calls.
 */
public final class m1_2 {
    private m1_2() {
    }

    /** One step of a data class hashCode: (hash + value.hashCode()) * factor. */
    public static int e(String value, int hash, int factor) {
        return (hash + value.hashCode()) * factor;
    }

    /** Appends the value and the closing character and returns the text. */
    public static String o(StringBuilder sb, Object value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    /** Appends the value and the closing character and returns the text. */
    public static String p(StringBuilder sb, Object value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}
