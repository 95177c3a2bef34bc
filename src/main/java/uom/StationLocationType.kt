package uom

/**
 * Written for the rebuild (missing from the first commit): where the reported control station location comes from (the take-off point) in the remote-ID
 * identification report (UavIdentifyData). The code names only TAKEOFF_POINT.
 */
enum class StationLocationType {
    TAKEOFF_POINT,
}
