// Stand-in written for this project: replacement of the unserved mavlink-kotlin library.
@file:Suppress("INAPPLICABLE_JVM_NAME")

package com.divpundir.mavlink.api

/**
 * A received frame: its header fields and the decoded [message]. Java sees the unsigned header fields as
 * `getSystemId_w2LRezQ()` and so on.
 */
interface MavFrame<out T> {

    @get:JvmName("getSequence_w2LRezQ")
    val sequence: UByte

    @get:JvmName("getSystemId_w2LRezQ")
    val systemId: UByte

    @get:JvmName("getComponentId_w2LRezQ")
    val componentId: UByte

    @get:JvmName("getChecksum_Mh2AYeg")
    val checksum: UShort

    val message: T
}

/** A frame that came as MAVLink v1 (marker 0xFE). */
interface MavFrameV1<out T> : MavFrame<T>

/** A frame that came as MAVLink v2 (marker 0xFD), possibly signed. */
interface MavFrameV2<out T> : MavFrame<T> {

    val isSigned: Boolean

    @get:JvmName("getSignatureLinkId_w2LRezQ")
    val signatureLinkId: UByte

    /** The low 32 bits of the 48-bit signature timestamp. */
    @get:JvmName("getSignatureTimestamp_pVg5ArA")
    val signatureTimestamp: UInt

    /** The 13 signature bytes (link id, timestamp, hash), empty when unsigned. */
    val signature: ByteArray

    fun validateSignature(secretKey: ByteArray): Boolean
}
