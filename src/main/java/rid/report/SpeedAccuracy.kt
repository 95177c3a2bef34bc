package rid.report

/**
 * Written for the rebuild (missing from the first commit): the accuracy class of the reported speed in the
 * remote-ID reports. [value] is the code written into the report byte. The code names
 * UNKNOWN_OR_GE_10M_S (0: unknown, or 10 m/s or worse).
 */
enum class SpeedAccuracy(val value: Int) {
    UNKNOWN_OR_GE_10M_S(0),
}
