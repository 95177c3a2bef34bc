package rid.report

/**
 * Written for the rebuild (missing from the first commit): the accuracy class of the report time stamp in the
 * remote-ID reports. [value] is the code written into the report byte. The code names
 * UNKNOWN_OR_GT_500MS (0: unknown, or worse than 500 ms) and LE_100MS (1: within 0.1 s; the codes count
 * tenths of a second), which the flight-status report sends.
 */
enum class TimestampAccuracy(val value: Int) {
    UNKNOWN_OR_GT_500MS(0),
    LE_100MS(1),
}
