package uom

/**
 * Written for the rebuild (missing from the first commit): the accuracy class of the reported altitude in the
 * remote-ID reports. [value] is the code written into the report byte. The code names
 * UNKNOWN_OR_GE_150M (0: unknown, or 150 m or worse).
 */
enum class VertAccuracy(val value: Int) {
    UNKNOWN_OR_GE_150M(0),
}
