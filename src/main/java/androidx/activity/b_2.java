package androidx.activity;

/**
 * Shared helpers that the shrunk build merged into one class (R8 outlines with no library
 * counterpart); only the members the code calls.
 */
public final class b_2 {
    private b_2() {
    }

    /** One step of a data class hashCode: (hash + Integer.hashCode(value)) * factor. */
    public static int d(int value, int hash, int factor) {
        return (hash + Integer.hashCode(value)) * factor;
    }

    /** Appends the value and the closing character and returns the text. */
    public static String o(StringBuilder sb, int value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    /** Appends the value and the closing character and returns the text. */
    public static String p(StringBuilder sb, long value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    /** Appends the value and the closing character and returns the text. */
    public static String r(StringBuilder sb, boolean value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}
