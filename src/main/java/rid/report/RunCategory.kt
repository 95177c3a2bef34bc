package rid.report

/**
 * Written for the rebuild (missing from the first commit): the operation category of the flight (open category) in the remote-ID
 * identification report (UavIdentifyData). The code names only OPEN.
 */
enum class RunCategory {
    OPEN,
}
