package androidx.compose.foundation.text;

/**
 * R8 outline helpers of the shrunk build (no library counterpart); only the members the app calls.
 */
public final class m1_2 {
    private m1_2() {
    }

    /** Hash step of a data class: (value.hashCode() + hash) * multiplier, for a string. */
    public static int e(String value, int hash, int multiplier) {
        return (value.hashCode() + hash) * multiplier;
    }

    /** Hash step of a data class: (value.hashCode() + hash) * multiplier. */
    public static int f(Object value, int hash, int multiplier) {
        return (value.hashCode() + hash) * multiplier;
    }

    /** Appends a string and a closing char, then returns the built string. */
    public static String p(StringBuilder sb, String value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}
