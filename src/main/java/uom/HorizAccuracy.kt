package uom

/**
 * Written for the rebuild (missing from the first commit): the accuracy class of the reported horizontal position (unknown, or 18,520 m or worse) in the remote-ID
 * identification report (UavIdentifyData). The code names only UNKNOWN_OR_GE_18520M.
 */
enum class HorizAccuracy {
    UNKNOWN_OR_GE_18520M,
}
