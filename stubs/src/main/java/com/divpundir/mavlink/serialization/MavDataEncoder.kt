// Stand-in written for this project: replacement of the unserved mavlink-kotlin library.
package com.divpundir.mavlink.serialization

import java.nio.ByteBuffer
import java.nio.ByteOrder

/** Writes little-endian fields one after the other into a fixed-size payload buffer. */
interface MavDataEncoder {

    /** The whole buffer, including bytes not written yet (they stay zero). */
    val bytes: ByteArray

    fun encodeByte(value: Byte)

    fun encodeShort(value: Short)

    fun encodeInt(value: Int)

    fun encodeLong(value: Long)

    fun encodeFloat(value: Float)

    fun encodeDouble(value: Double)

    fun encodeByteArray(value: ByteArray)
}

/** An encoder over a zeroed buffer of [capacity] bytes. Java: `MavDataEncoderKt.MavDataEncoder(int)`. */
fun MavDataEncoder(capacity: Int): MavDataEncoder = ByteBufferEncoder(capacity)

private class ByteBufferEncoder(capacity: Int) : MavDataEncoder {
    private val buffer = ByteBuffer.allocate(capacity).order(ByteOrder.LITTLE_ENDIAN)

    override val bytes: ByteArray get() = buffer.array()

    override fun encodeByte(value: Byte) {
        buffer.put(value)
    }

    override fun encodeShort(value: Short) {
        buffer.putShort(value)
    }

    override fun encodeInt(value: Int) {
        buffer.putInt(value)
    }

    override fun encodeLong(value: Long) {
        buffer.putLong(value)
    }

    override fun encodeFloat(value: Float) {
        buffer.putFloat(value)
    }

    override fun encodeDouble(value: Double) {
        buffer.putDouble(value)
    }

    override fun encodeByteArray(value: ByteArray) {
        buffer.put(value)
    }
}
