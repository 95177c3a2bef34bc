package uom

/**
 * Written for the rebuild (missing from the first commit): where the reported control station location comes from in the
 * remote-ID reports. [value] is the code written into the report byte. The code names
 * TAKEOFF_POINT (0: the take-off point).
 */
enum class StationLocationType(val value: Int) {
    TAKEOFF_POINT(0),
}
