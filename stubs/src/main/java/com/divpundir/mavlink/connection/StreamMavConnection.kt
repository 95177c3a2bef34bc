// Stand-in written for this project: replacement of the unserved mavlink-kotlin library.
package com.divpundir.mavlink.connection

import com.divpundir.mavlink.api.MavDialect
import com.divpundir.mavlink.api.MavFrame
import com.divpundir.mavlink.api.MavFrameV1
import com.divpundir.mavlink.api.MavFrameV2
import com.divpundir.mavlink.api.MavMessage
import io.dronefleet.mavlink.protocol.MavlinkPacketReader
import java.io.Closeable
import java.io.InputStream
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * The frame work shared by every connection: io.dronefleet's [MavlinkPacketReader] finds v1/v2 frames in
 * [input]; a frame is kept when [dialect] knows its message id and its checksum matches that message's CRC
 * extra, otherwise the reader drops one byte and resynchronises. Sent frames are built by io.dronefleet's
 * packet class and handed whole to [writeFrame].
 */
internal class StreamMavConnection(
    input: InputStream,
    private val writeFrame: (ByteArray) -> Unit,
    private val resource: Closeable,
    private val dialect: MavDialect,
) : MavConnection {

    private val reader = MavlinkPacketReader(input)
    private val readLock = ReentrantLock()
    private val writeLock = ReentrantLock()
    private var sequence = 0

    override fun connect() {
        // The streams are open already.
    }

    override fun next(): MavFrame<MavMessage<*>> = readLock.withLock {
        while (true) {
            val raw = MavRawFrame.of(reader.next())
            val companion = dialect.resolveCompanionOrNull(raw.messageId)
            if (companion == null || !raw.validateCrc(companion.crcExtra)) {
                reader.drop()
                continue
            }
            val message = companion.deserialize(raw.payload)
            return if (raw.stx == V1_MARKER) MavFrameV1Impl(raw, message) else MavFrameV2Impl(raw, message)
        }
        @Suppress("UNREACHABLE_CODE")
        error("unreachable")
    }

    override fun sendV1(systemId: UByte, componentId: UByte, payload: MavMessage<*>) = send { seq ->
        val companion = payload.instanceCompanion
        require(companion.id <= 0xFFu) { "message id ${companion.id} does not fit a MAVLink v1 frame" }
        MavRawFrame.createV1(seq, systemId, componentId, companion.id, companion.crcExtra, payload.serializeV1())
    }

    override fun sendUnsignedV2(systemId: UByte, componentId: UByte, payload: MavMessage<*>) = send { seq ->
        val companion = payload.instanceCompanion
        MavRawFrame.createUnsignedV2(seq, systemId, componentId, companion.id, companion.crcExtra, payload.serializeV2())
    }

    override fun sendSignedV2(
        systemId: UByte,
        componentId: UByte,
        payload: MavMessage<*>,
        linkId: UByte,
        timestamp: UInt,
        secretKey: ByteArray,
    ) = send { seq ->
        val companion = payload.instanceCompanion
        MavRawFrame.createSignedV2(
            seq, systemId, componentId, companion.id, companion.crcExtra, payload.serializeV2(), linkId, timestamp, secretKey,
        )
    }

    private fun send(frame: (Int) -> MavRawFrame) = writeLock.withLock {
        val raw = frame(sequence)
        sequence = (sequence + 1) and 0xFF
        writeFrame(raw.rawBytes)
    }

    override fun close() {
        resource.close()
    }

    private companion object {
        val V1_MARKER: UByte = 0xFEu
    }
}

internal data class MavFrameV1Impl(
    private val rawFrame: MavRawFrame,
    override val message: MavMessage<*>,
) : MavFrameV1<MavMessage<*>> {
    override val sequence: UByte get() = rawFrame.seq
    override val systemId: UByte get() = rawFrame.systemId
    override val componentId: UByte get() = rawFrame.componentId
    override val checksum: UShort get() = rawFrame.checksum
}

internal data class MavFrameV2Impl(
    private val rawFrame: MavRawFrame,
    override val message: MavMessage<*>,
) : MavFrameV2<MavMessage<*>> {
    override val sequence: UByte get() = rawFrame.seq
    override val systemId: UByte get() = rawFrame.systemId
    override val componentId: UByte get() = rawFrame.componentId
    override val checksum: UShort get() = rawFrame.checksum
    override val isSigned: Boolean get() = rawFrame.isSigned
    override val signatureLinkId: UByte get() = rawFrame.signatureLinkId
    override val signatureTimestamp: UInt get() = rawFrame.signatureTimestamp
    override val signature: ByteArray get() = rawFrame.signature
    override fun validateSignature(secretKey: ByteArray): Boolean = rawFrame.validateSignature(secretKey)
}
