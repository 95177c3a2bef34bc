package androidx.activity;

/**
 * Written for the rebuild: an R8 outline class of the shrunk build with no library counterpart. Only the members the
 * app's code calls so far (data-class hashCode and toString steps).
 */
public final class b_2 {
    private b_2() {
    }

    /** One hashCode step for a float: (h + Float.hashCode(v)) * m. */
    public static int c(float v, int h, int m) {
        return (h + Float.hashCode(v)) * m;
    }

    /** One hashCode step for an int: (h + Integer.hashCode(v)) * m. */
    public static int d(int v, int h, int m) {
        return (h + Integer.hashCode(v)) * m;
    }

    /** One hashCode step for a long: (h + Long.hashCode(v)) * m. */
    public static int e(long v, int h, int m) {
        return (h + Long.hashCode(v)) * m;
    }

    /** Appends the last (float) field and the closing character, and returns the text. */
    public static String n(StringBuilder sb, float v, char c) {
        sb.append(v);
        sb.append(c);
        return sb.toString();
    }

    /** Appends the last (int) field and the closing character, and returns the text. */
    public static String o(StringBuilder sb, int v, char c) {
        sb.append(v);
        sb.append(c);
        return sb.toString();
    }

    /** Appends the last (long) field and the closing character, and returns the text. */
    public static String p(StringBuilder sb, long v, char c) {
        sb.append(v);
        sb.append(c);
        return sb.toString();
    }

    /** One hashCode step for a boolean: (h + Boolean.hashCode(v)) * m. */
    public static int g(boolean v, int h, int m) {
        return (h + Boolean.hashCode(v)) * m;
    }

    /** Appends the last (boolean) field and the closing character, and returns the text. */
    public static String r(StringBuilder sb, boolean v, char c) {
        sb.append(v);
        sb.append(c);
        return sb.toString();
    }

    /**
     * Appends a Compose Color field (its packed long) as Color's toString renders it, then the next
     * label. Color is an inline class whose toString is only reachable from Java by its JVM name.
     */
    public static void x(long color, StringBuilder sb, String s) {
        try {
            sb.append(androidx.compose.ui.graphics.Color.class.getMethod("toString-impl", long.class).invoke(null, color));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        sb.append(s);
    }

    /** base + d * sin(angle): a northing (or y) moved d along angle. */
    public static double a(double angle, double d, double base) {
        return Math.sin(angle) * d + base;
    }

    /** A new StringBuilder holding s (a string concatenation's first step). */
    public static StringBuilder s(String s) {
        StringBuilder sb = new StringBuilder();
        sb.append(s);
        return sb;
    }

    /** Appends the last (text) value to the message and logs it at debug level under the tag (Log2's debug with defaults). */
    public static void B(StringBuilder sb, String value, app.log.Log2 log2, String tag, int mask) {
        sb.append(value);
        app.log.Log2.debugDefault(log2, sb.toString(), tag, mask);
    }
}
