package rid.report

/**
 * Written for the rebuild (missing from the first commit): the operation status reported for the flight in the remote-ID
 * identification report (UavIdentifyData). The code names only NOT_REPORTED.
 */
enum class RunStatus {
    NOT_REPORTED,
}
