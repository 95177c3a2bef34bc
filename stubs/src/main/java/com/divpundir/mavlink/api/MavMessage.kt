// Stand-in written for this project: replacement of the unserved mavlink-kotlin library.
package com.divpundir.mavlink.api

/**
 * A MAVLink message payload. [T] is the implementing type, so a message knows its own companion.
 * Java implementations (the app's own dialect classes) implement the raw type.
 */
interface MavMessage<out T : Any> {

    /** The companion that carries this message's id, CRC extra and decoder. */
    val instanceCompanion: MavCompanion<T>

    /** Payload bytes for a MAVLink v1 frame: every field except the extension fields. */
    fun serializeV1(): ByteArray

    /** Payload bytes for a MAVLink v2 frame: every field, trailing zero bytes removed. */
    fun serializeV2(): ByteArray

    /** Per-message-type data: id, CRC extra and the payload decoder. */
    interface MavCompanion<out T> {

        /** MAVLink message id (24 bits in v2 frames). Java sees `getId_pVg5ArA()`. */
        @Suppress("INAPPLICABLE_JVM_NAME")
        @get:JvmName("getId_pVg5ArA")
        val id: UInt

        /** The byte mixed into the frame checksum for this message type. */
        val crcExtra: Byte

        /** Decodes a payload; a shorter payload (v2 truncation) reads as zero-filled. */
        fun deserialize(bytes: ByteArray): T
    }
}
