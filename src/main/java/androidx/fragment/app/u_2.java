package androidx.fragment.app;

/**
 * Shared helpers that the shrunk build merged into one class (R8 outlines with no library
 * counterpart); only the members the code calls.
 */
public final class u_2 {
    private u_2() {
    }

    /** Appends the value, then the text that follows it. */
    public static void k(int value, StringBuilder sb, String next) {
        sb.append(value);
        sb.append(next);
    }
}
