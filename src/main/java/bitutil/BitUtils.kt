package bitutil

/**
 * Written for the rebuild (missing from the first commit): reads bit ranges of a DroneCAN 29-bit CAN
 * id, as EscController decodes the CAN_FRAME ids. Only the member the code calls.
 */
object BitUtils {
    /**
     * Bits [from] to [to] of [value], both ends inclusive, counted from the least significant bit;
     * for example 0..6 gives the low seven bits (the source node id).
     */
    fun getBits(value: UInt, from: Int, to: Int): Int =
        ((value shr from) and ((1u shl (to - from + 1)) - 1u)).toInt()
}
