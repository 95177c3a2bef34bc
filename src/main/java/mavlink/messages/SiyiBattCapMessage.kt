package mavlink.messages

import com.divpundir.mavlink.api.MavMessage
import com.divpundir.mavlink.serialization.MavDataDecoder
import com.divpundir.mavlink.serialization.MavDataEncoder
import com.divpundir.mavlink.serialization.encodeUInt16
import com.divpundir.mavlink.serialization.safeDecodeUInt16
import com.divpundir.mavlink.serialization.safeDecodeUInt32
import com.divpundir.mavlink.serialization.truncateZeros

/**
 * Written for the rebuild (missing from the first commit): the SIYI smart battery's capacity report of the app's own
 * dialect (CustomDialect). BatteryController reads [capacity] (0 = keep the stored capacity) and [cycleCount]
 * (65535 = unknown). The id, CRC extra and layout are not shown anywhere: the id is a placeholder next to the SIYI
 * battery message (14601), the layout is MAVLink's (wider fields first).
 */
data class SiyiBattCapMessage(
    val capacity: Int = 0,
    val cycleCount: UShort = 0u,
) : MavMessage<SiyiBattCapMessage> {
    override val instanceCompanion: MavMessage.MavCompanion<SiyiBattCapMessage> get() = Companion

    override fun serializeV1(): ByteArray {
        val encoder = MavDataEncoder(SIZE)
        encoder.encodeInt(capacity)
        encoder.encodeUInt16(cycleCount)
        return encoder.bytes
    }

    override fun serializeV2(): ByteArray = serializeV1().truncateZeros()

    companion object : MavMessage.MavCompanion<SiyiBattCapMessage> {
        private const val SIZE = 6

        @Suppress("INAPPLICABLE_JVM_NAME")
        @get:JvmName("getId_pVg5ArA")
        override val id: UInt get() = 14603u

        override val crcExtra: Byte get() = 0

        override fun deserialize(bytes: ByteArray): SiyiBattCapMessage {
            val decoder = MavDataDecoder(bytes.copyOf(SIZE))
            val capacity = decoder.safeDecodeUInt32().toInt()
            val cycleCount = decoder.safeDecodeUInt16()
            return SiyiBattCapMessage(capacity, cycleCount)
        }
    }
}
