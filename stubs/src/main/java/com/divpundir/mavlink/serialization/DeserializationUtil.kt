// Stand-in written for this project: replacement of the unserved mavlink-kotlin library.
package com.divpundir.mavlink.serialization

/*
 * Field readers used by companion classes. "Safe" means a field cut short by MAVLink v2 payload truncation
 * reads as if the missing bytes were zero, so a short payload never throws.
 */

private fun MavDataDecoder.safeLittleEndian(size: Int): Long {
    var result = 0L
    for (i in 0 until size) {
        val b = if (remaining > 0) decodeByte().toLong() and 0xFF else 0L
        result = result or (b shl (8 * i))
    }
    return result
}

fun MavDataDecoder.safeDecodeUInt8(): UByte = safeLittleEndian(1).toUByte()

fun MavDataDecoder.safeDecodeUInt16(): UShort = safeLittleEndian(2).toUShort()

fun MavDataDecoder.safeDecodeUInt32(): UInt = safeLittleEndian(4).toUInt()

fun MavDataDecoder.safeDecodeFloat(): Float = Float.fromBits(safeLittleEndian(4).toInt())

/** Reads [dataSize] unsigned bytes (an uint8_t[dataSize] field). */
fun MavDataDecoder.safeDecodeUInt8Array(dataSize: Int): List<UByte> = List(dataSize) { safeDecodeUInt8() }
