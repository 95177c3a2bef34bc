package text;

/**
 * Written for the rebuild: an R8 outline class of the shrunk build (string concatenation) with no
 * library counterpart. Only the members the app's code calls.
 */
public final class Strings {
    private Strings() {
    }

    /** first + a + second + b. */
    public static String concat(String first, int a, String second, int b) {
        return first + a + second + b;
    }
}
