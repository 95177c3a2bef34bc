package rid.report

/**
 * Written for the rebuild (missing from the first commit): the aircraft's weight class in the remote-ID
 * identification report (UavIdentifyData). The code names only SMALL.
 */
enum class UaCategory {
    SMALL,
}
