/*
 * Packs a list of bits into one byte, with the first element as the most significant bit.
 */
package biz.selrevio.core.flycontrol.dronecan

object BitChunkPacker : (List<Int>) -> UByte {
    override fun invoke(chunk: List<Int>): UByte {
        var b = 0
        chunk.forEachIndexed { index, value -> b = b or (value shl 7 - index) }
        return b.toByte().toUByte()
    }
}
