@file:JvmName("ByteConversions")

package util

/**
 * Written for the rebuild (missing from the first commit): the byte helpers that the bootloader client
 * (BootloaderClientBase) calls, only those.
 */

/** The [length] bytes (at most 4) at [offset] as an unsigned little-endian number (the bootloader's byte order). */
fun readInt(bytes: ByteArray, offset: Int, length: Int): Int {
    var value = 0
    for (i in length - 1 downTo 0) {
        value = (value shl 8) or (bytes[offset + i].toInt() and 0xFF)
    }
    return value
}

/** The bytes as hex digits, two per byte (ByteArrayUtils.toHexString). */
fun ByteArray.toHex(): String = ByteArrayUtils.toHexString(this)
