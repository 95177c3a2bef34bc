package androidx.compose.foundation.text;

/**
 * Written for the rebuild: an R8 outline class of the shrunk build with no library counterpart. Only the members the
 * app's code calls, doing what the outlined code did (data-class hashCode and toString steps).
 */
public final class m1_2 {
    private m1_2() {
    }

    /** One hashCode step: (h + s.hashCode()) * m; a null string counts as 0, as in a data class. */
    public static int e(String s, int h, int m) {
        return (h + (s == null ? 0 : s.hashCode())) * m;
    }

    /** One hashCode step for any other field: (h + value.hashCode()) * m; null counts as 0. */
    public static int f(Object value, int h, int m) {
        return (h + (value == null ? 0 : value.hashCode())) * m;
    }

    /** Appends the last field and the closing character, and returns the text. */
    public static String p(StringBuilder sb, String s, char c) {
        return o(sb, s, c);
    }

    /** Appends the value and the closing character and returns the text. */
    public static String o(StringBuilder sb, Object value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    /** Appends the last field and the closing character, and returns the text. */
    public static String p(StringBuilder sb, Object value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    /** Shows the string resource resId (read through context) as a toast on toastContext for duration. */
    public static void x(android.content.Context context, int resId, android.content.Context toastContext, int duration) {
        android.widget.Toast.makeText(toastContext, context.getString(resId), duration).show();
    }

    /** Appends the flag to the message and logs it at debug level under the tag (Log2's debug with defaults). */
    public static void B(StringBuilder sb, boolean value, app.log.Log2 log2, String tag, int mask) {
        sb.append(value);
        app.log.Log2.debugDefault(log2, sb.toString(), tag, mask);
    }

    /** a * b * c + d. */
    public static double a(double a, double b, double c, double d) {
        return a * b * c + d;
    }

    /** Logs the prefix followed by the flag at debug level under the tag (Log2's debug with defaults). */
    public static void z(String prefix, boolean value, app.log.Log2 log2, String tag, int mask) {
        app.log.Log2.debugDefault(log2, prefix + value, tag, mask);
    }
}
