package uom

/**
 * Written for the rebuild (missing from the first commit): the accuracy class of the reported horizontal position in the
 * remote-ID reports. [value] is the code written into the report byte. The code names
 * UNKNOWN_OR_GE_18520M (0: unknown, or 18,520 m or worse).
 */
enum class HorizAccuracy(val value: Int) {
    UNKNOWN_OR_GE_18520M(0),
}
