package androidx.fragment.app;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

/**
 * Written for the rebuild: an R8 outline class of the shrunk build (not fragment code) with no library counterpart.
 * Only the members the app's code calls.
 */
public final class u_2 {
    private u_2() {
    }

    /** String.format(format, args[0..n)) appended to sb (Kotlin's String.format(...) with its null check). */
    public static void y(Object[] args, int n, String format, String message, StringBuilder sb) {
        String s = String.format(format, Arrays.copyOf(args, n));
        Intrinsics.checkNotNullExpressionValue(s, message);
        sb.append(s);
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

    /** Appends the exception's message and logs the line as an error (Log2 with its default throwable). */
    public static void p(Throwable e, StringBuilder sb, String tag, int mask) {
        sb.append(e.getMessage());
        app.log.Log2.errorDefault(sb.toString(), tag, mask);
    }

    /** Logs prefix + value through Log2 at debug level (Log2 with its default throwable); the outline the MAVLink routers use. */
    public static void s(String prefix, Object value, app.log.Log2 log2, String tag, int mask) {
        app.log.Log2.debugDefault(log2, prefix + value, tag, mask);
    }

    /** Logs prefix + value through Log2 at debug level (Log2 with its default throwable). */
    public static void t(String prefix, Object value, app.log.Log2 log2, String tag, int mask) {
        app.log.Log2.debugDefault(log2, prefix + value, tag, mask);
    }

    /** Logs prefix + value through Log2 at debug level (Log2 with its default throwable); the outline the link parser uses. */
    public static void r(String prefix, Object value, app.log.Log2 log2, String tag, int mask) {
        app.log.Log2.debugDefault(log2, prefix + value, tag, mask);
    }

    /**
     * One step of a compare-and-set loop on a Boolean state: unboxes the value read (as Kotlin's update does) and
     * swaps value in if the state still holds expected; true when it did.
     */
    public static boolean B(Boolean current, boolean value, kotlinx.coroutines.flow.MutableStateFlow flow, Object expected) {
        current.booleanValue();
        return flow.compareAndSet(expected, Boolean.valueOf(value));
    }
}
