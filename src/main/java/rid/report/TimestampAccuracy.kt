package rid.report

/**
 * Written for the rebuild (missing from the first commit): the accuracy class of the report time stamp (unknown, or worse than 500 ms) in the remote-ID
 * identification report (UavIdentifyData). The code names only UNKNOWN_OR_GT_500MS.
 */
enum class TimestampAccuracy {
    UNKNOWN_OR_GT_500MS,
}
