package rid.report

/**
 * Written for the rebuild (missing from the first commit): the accuracy class of the reported speed (unknown, or 10 m/s or worse) in the remote-ID
 * identification report (UavIdentifyData). The code names only UNKNOWN_OR_GE_10M_S.
 */
enum class SpeedAccuracy {
    UNKNOWN_OR_GE_10M_S,
}
