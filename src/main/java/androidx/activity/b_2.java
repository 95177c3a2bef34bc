package androidx.activity;

/**
 * R8 outline helpers of the shrunk build (no library counterpart); only the members the app calls.
 */
public final class b_2 {
    private b_2() {
    }

    /** Hash step of a data class: (Float.hashCode(value) + hash) * multiplier. */
    public static int c(float value, int hash, int multiplier) {
        return (Float.hashCode(value) + hash) * multiplier;
    }

    /** Hash step of a data class: (Integer.hashCode(value) + hash) * multiplier. */
    public static int d(int value, int hash, int multiplier) {
        return (Integer.hashCode(value) + hash) * multiplier;
    }

    /** Appends an int and a closing char, then returns the built string. */
    public static String o(StringBuilder sb, int value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    /** Appends a long and a closing char, then returns the built string. */
    public static String p(StringBuilder sb, long value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}
