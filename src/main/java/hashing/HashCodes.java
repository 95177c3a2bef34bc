package hashing;

/**
 * Written for the rebuild: an R8 outline of the shrunk build with no library counterpart. Only the members the app's
 * code calls so far (data-class hashCode steps).
 */
public final class HashCodes {
    private HashCodes() {
    }

    /** One hashCode step for a short: (h + Short.hashCode(v)) * m. */
    public static int addShortHash(short v, int h, int m) {
        return (h + Short.hashCode(v)) * m;
    }
}
