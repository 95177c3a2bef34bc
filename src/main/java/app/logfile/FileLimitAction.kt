package app.logfile

/**
 * Written for the rebuild (missing from the first commit): what a log file does when it reaches its size limit.
 * Constants as ActionSwitchMap names them; their order is not shown by the code.
 */
enum class FileLimitAction {
    PAUSE_AND_CLOSE,
    CREATE_NEW_FILE,
}
