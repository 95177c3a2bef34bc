// Stand-in written for this project: replacement of the unserved mavlink-kotlin library.
package com.divpundir.mavlink.serialization

import java.nio.ByteBuffer
import java.nio.ByteOrder

/** Reads little-endian fields one after the other from a payload. */
interface MavDataDecoder {

    /** Bytes left to read. */
    val remaining: Int

    fun decodeByte(): Byte

    fun decodeShort(): Short

    fun decodeInt(): Int

    fun decodeLong(): Long

    fun decodeFloat(): Float

    fun decodeDouble(): Double
}

/** A decoder over [bytes]. Java: `MavDataDecoderKt.MavDataDecoder(byte[])`. */
fun MavDataDecoder(bytes: ByteArray): MavDataDecoder = ByteBufferDecoder(bytes)

private class ByteBufferDecoder(bytes: ByteArray) : MavDataDecoder {
    private val buffer = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)

    override val remaining: Int get() = buffer.remaining()

    override fun decodeByte(): Byte = buffer.get()

    override fun decodeShort(): Short = buffer.getShort()

    override fun decodeInt(): Int = buffer.getInt()

    override fun decodeLong(): Long = buffer.getLong()

    override fun decodeFloat(): Float = buffer.getFloat()

    override fun decodeDouble(): Double = buffer.getDouble()
}
