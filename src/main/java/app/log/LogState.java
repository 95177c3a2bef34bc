/*
 * Holds the shared logger instances and the flags that Log2 reads to install or remove the debug
 * logger.
 */
package app.log;

import io.github.aakira.napier.DebugAntilog;

public abstract class LogState {
    public static final DebugAntilog antilog = new DebugAntilog();

    public static final FileLogger fileLogger = new FileLogger();

    public static boolean enabledFlag;

    public static boolean installed;
}
