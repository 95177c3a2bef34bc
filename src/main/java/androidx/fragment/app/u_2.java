package androidx.fragment.app;

/**
 * R8 outline helpers of the shrunk build (no library counterpart); only the members the app calls.
 */
public final class u_2 {
    private u_2() {
    }

    /** Appends an int followed by a string. */
    public static void k(int value, StringBuilder sb, String next) {
        sb.append(value);
        sb.append(next);
    }

    /** Appends a short followed by a string. */
    public static void x(short value, StringBuilder sb, String next) {
        sb.append(value);
        sb.append(next);
    }
}
