package app.log;

import logging.DebugAntilog;

public abstract class LogState {
    public static final DebugAntilog antilog = new DebugAntilog();

    public static final FileLogger fileLogger = new FileLogger();

    public static boolean enabledFlag;

    /**
     * True while LogState.antilog is registered by Log2.setEnabled.
     */
    public static boolean installed;
}
