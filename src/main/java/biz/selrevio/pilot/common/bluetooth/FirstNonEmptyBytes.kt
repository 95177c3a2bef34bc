package biz.selrevio.pilot.common.bluetooth

/** Returns [primary] unless it is empty, otherwise [fallback]. */
class FirstNonEmptyBytes {
    /**
     * Returns primary itself, not a copy; if both are empty, the empty fallback comes back.
     */
    suspend fun pick(primary: ByteArray, fallback: ByteArray): ByteArray =
        if (primary.isEmpty()) fallback else primary
}
