// Stand-in written for this project: replacement of the unserved mavlink-kotlin library.
package com.divpundir.mavlink.serialization

/*
 * Field writers used by message classes. Java callers use the static forms in SerializationUtilKt; the names
 * with a suffix are the ones the Kotlin compiler would give these unsigned-parameter functions.
 */

@JvmName("encodeUInt8_EK_6454")
fun MavDataEncoder.encodeUInt8(value: UByte) = encodeByte(value.toByte())

@JvmName("encodeUInt16_i8woANY")
fun MavDataEncoder.encodeUInt16(value: UShort) = encodeShort(value.toShort())

@JvmName("encodeUInt32_Qn1smSk")
fun MavDataEncoder.encodeUInt32(value: UInt) = encodeInt(value.toInt())

@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
fun MavDataEncoder.encodeFloat(value: Float) = encodeFloat(value)

/** Writes [value] as UTF-8 into exactly [length] bytes: cut when longer, zero-padded when shorter. */
fun MavDataEncoder.encodeString(value: String, length: Int) {
    encodeByteArray(value.encodeToByteArray().copyOf(length))
}

/**
 * The MAVLink v2 payload truncation: drops trailing zero bytes but always keeps the first byte.
 */
fun ByteArray.truncateZeros(): ByteArray {
    var end = size
    while (end > 1 && this[end - 1] == 0.toByte()) end--
    return if (end == size) this else copyOf(end)
}
