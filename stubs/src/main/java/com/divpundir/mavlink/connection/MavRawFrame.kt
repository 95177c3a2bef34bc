// Stand-in written for this project: replacement of the unserved mavlink-kotlin library.
package com.divpundir.mavlink.connection

import io.dronefleet.mavlink.protocol.MavlinkPacket

/**
 * One undecoded MAVLink v1 or v2 frame. Parsing, checksum and signature work is done by io.dronefleet's
 * [MavlinkPacket]. Java sees the unsigned header fields as `getSystemId_w2LRezQ()` and so on.
 */
class MavRawFrame private constructor(private val packet: MavlinkPacket) {

    /** 0xFE for v1, 0xFD for v2. */
    @get:JvmName("getStx_w2LRezQ")
    val stx: UByte get() = packet.versionMarker.toUByte()

    @get:JvmName("getLen_w2LRezQ")
    val len: UByte get() = packet.payload.size.toUByte()

    @get:JvmName("getSeq_w2LRezQ")
    val seq: UByte get() = packet.sequence.toUByte()

    @get:JvmName("getSystemId_w2LRezQ")
    val systemId: UByte get() = packet.systemId.toUByte()

    @get:JvmName("getComponentId_w2LRezQ")
    val componentId: UByte get() = packet.componentId.toUByte()

    @get:JvmName("getMessageId_pVg5ArA")
    val messageId: UInt get() = packet.messageId.toUInt()

    val payload: ByteArray get() = packet.payload

    @get:JvmName("getChecksum_Mh2AYeg")
    val checksum: UShort get() = packet.checksum.toUShort()

    val isSigned: Boolean get() = packet.isSigned

    @get:JvmName("getSignatureLinkId_w2LRezQ")
    val signatureLinkId: UByte get() = if (packet.isSigned) packet.signatureLinkId.toUByte() else 0u

    /** The low 32 bits of the 48-bit signature timestamp. */
    @get:JvmName("getSignatureTimestamp_pVg5ArA")
    val signatureTimestamp: UInt get() = if (packet.isSigned) packet.signatureTimestamp.toUInt() else 0u

    val signature: ByteArray get() = packet.signature

    /** The whole frame as it travels on the wire. */
    val rawBytes: ByteArray get() = packet.rawBytes

    fun validateCrc(crcExtra: Byte): Boolean = packet.validateCrc(crcExtra.toInt() and 0xFF)

    fun validateSignature(secretKey: ByteArray): Boolean = packet.validateSignature(secretKey)

    override fun equals(other: Any?): Boolean = other is MavRawFrame && other.packet == packet

    override fun hashCode(): Int = packet.hashCode()

    override fun toString(): String =
        "MavRawFrame(stx=$stx, len=$len, seq=$seq, systemId=$systemId, componentId=$componentId, " +
            "messageId=$messageId, checksum=$checksum, signed=$isSigned)"

    companion object {
        fun fromV1Bytes(bytes: ByteArray): MavRawFrame = MavRawFrame(MavlinkPacket.fromV1Bytes(bytes))

        fun fromV2Bytes(bytes: ByteArray): MavRawFrame = MavRawFrame(MavlinkPacket.fromV2Bytes(bytes))

        internal fun of(packet: MavlinkPacket): MavRawFrame = MavRawFrame(packet)

        internal fun createV1(seq: Int, systemId: UByte, componentId: UByte, messageId: UInt, crcExtra: Byte, payload: ByteArray) =
            MavRawFrame(
                MavlinkPacket.createMavlink1Packet(
                    seq, systemId.toInt(), componentId.toInt(), messageId.toInt(), crcExtra.toInt() and 0xFF, payload,
                ),
            )

        internal fun createUnsignedV2(seq: Int, systemId: UByte, componentId: UByte, messageId: UInt, crcExtra: Byte, payload: ByteArray) =
            MavRawFrame(
                MavlinkPacket.createUnsignedMavlink2Packet(
                    seq, systemId.toInt(), componentId.toInt(), messageId.toInt(), crcExtra.toInt() and 0xFF, payload,
                ),
            )

        internal fun createSignedV2(
            seq: Int,
            systemId: UByte,
            componentId: UByte,
            messageId: UInt,
            crcExtra: Byte,
            payload: ByteArray,
            linkId: UByte,
            timestamp: UInt,
            secretKey: ByteArray,
        ) = MavRawFrame(
            MavlinkPacket.createSignedMavlink2Packet(
                seq, systemId.toInt(), componentId.toInt(), messageId.toInt(), crcExtra.toInt() and 0xFF, payload,
                linkId.toInt(), timestamp.toLong(), secretKey,
            ),
        )
    }
}
