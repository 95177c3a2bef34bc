package app.log;

import io.github.aakira.napier.DebugAntilog;
import io.github.aakira.napier.LogLevel;
import io.github.aakira.napier.Napier;

public final class Log2 {
    public static final Log2 INSTANCE = new Log2();

    public static boolean enabled = false;

    /**
     * When mask contains the bit value 2, no tag was passed and null is used. The throwable is
     * always null.
     */
    public static void debugDefault(Log2 log2, String message, String tag, int mask) {
        if ((mask & 2) != 0) tag = null;
        debug(message, tag, null);
    }

    /**
     * debugDefault under the name the shrunk build's Java callers use (Log2.log(INSTANCE, message, tag, mask)).
     */
    public static void log(Log2 log2, String message, String tag, int mask) {
        debugDefault(log2, message, tag, mask);
    }

    /**
     * warnDefault under the name the camera upgrade parser calls it (a frame it cannot read).
     */
    public static void logMessage(String message, String tag, int mask) {
        warnDefault(message, tag, mask);
    }

    // The Kotlin callers leave tag and throwable out (Kotlin default arguments): these overloads stand for them.
    public static void debug(String message) {
        debug(message, null, null);
    }

    public static void debug(String message, String tag) {
        debug(message, tag, null);
    }

    // The Java callers pass the default mask of the Kotlin defaults (bit 2: no tag) in place of the throwable.
    public static void debug(String message, String tag, int mask) {
        debugDefault(INSTANCE, message, tag, mask);
    }

    public static void warn(String message, String tag, int mask) {
        warnDefault(message, tag, mask);
    }

    public static void error(String message, String tag) {
        error(message, tag, null);
    }

    public static void warn(String message, String tag) {
        warn(message, tag, null);
    }

    public static void info(String message, String tag) {
        info(message, tag, null);
    }

    /** The short name some callers use for {@link #info(String, String)}. */
    public static void i(String message, String tag) {
        info(message, tag);
    }

    public static void info(String message, String tag, Throwable throwable) {
        Napier.INSTANCE.log(LogLevel.INFO, tag, throwable, message);
    }

    public static void debug(String message, String tag, Throwable throwable) {
        Napier.INSTANCE.log(LogLevel.DEBUG, tag, throwable, message);
    }

    public static void errorDefault(String message, String tag, int mask) {
        if ((mask & 2) != 0) tag = null;
        error(message, tag, null);
    }

    /** {@link #errorDefault} in the form UavCanFrameBuilder calls it (the instance first). */
    public static void errorWithDefaults(Log2 log2, String message, String tag, int mask) {
        errorDefault(message, tag, mask);
    }

    /** An info line in the defaults form FlightControlSettingCollector calls (mask bit 2: no tag). */
    public static void info(Log2 log2, String message, String tag, int mask) {
        if ((mask & 2) != 0) tag = null;
        info(message, tag);
    }

    public static void error(String message, String tag, Throwable throwable) {
        Napier.INSTANCE.log(LogLevel.ERROR, tag, throwable, message);
    }

    public static void warnDefault(String message, String tag, int mask) {
        if ((mask & 2) != 0) tag = null;
        warn(message, tag, null);
    }

    public static void warn(String message, String tag, Throwable throwable) {
        Napier.INSTANCE.log(LogLevel.WARNING, tag, throwable, message);
    }

    /**
     * The antilog list is changed only when the requested state differs from LogState.installed,
     * so repeated calls never add the debug antilog twice. Log2.enabled is updated on every call.
     */
    public static void setEnabled(boolean enabled) {
        if (enabled != LogState.installed) {
            DebugAntilog debugAntilog = LogState.antilog;
            if (enabled) {
                Napier.INSTANCE.base(debugAntilog);
            } else {
                Napier.INSTANCE.takeLogarithm(debugAntilog);
            }
            LogState.installed = enabled;
        }
        Log2.enabled = enabled;
    }
}
