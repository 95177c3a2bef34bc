package app.log2

/**
 * Written for the rebuild (missing from the first commit): the level of a top-bar log message. The code names these
 * eight, the syslog severities, most severe first (the order of AppMessage's colour switch and LogColors).
 */
enum class LogLevel {
    EMERGENCY,
    ALERT,
    CRITICAL,
    ERROR,
    WARNING,
    NOTICE,
    INFO,
    DEBUG,
}
