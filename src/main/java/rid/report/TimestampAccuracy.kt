package rid.report

/**
 * Written for the rebuild (missing from the first commit): the accuracy class of the report time stamp in the
 * remote-ID reports. [value] is the code written into the report byte. The code names
 * UNKNOWN_OR_GT_500MS (0: unknown, or worse than 500 ms).
 */
enum class TimestampAccuracy(val value: Int) {
    UNKNOWN_OR_GT_500MS(0),
}
