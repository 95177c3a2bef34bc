package vehicle

/**
 * Written for the rebuild (missing from the first commit): the warning FpvViewModel publishes in
 * warningState. The code names only NONE, its initial value.
 */
enum class WarningState {
    NONE,
}
