package uom

/**
 * Written for the rebuild (missing from the first commit): the accuracy class of the reported altitude (unknown, or 150 m or worse) in the remote-ID
 * identification report (UavIdentifyData). The code names only UNKNOWN_OR_GE_150M.
 */
enum class VertAccuracy {
    UNKNOWN_OR_GE_150M,
}
