package mavlink.messages

import com.divpundir.mavlink.api.MavMessage
import com.divpundir.mavlink.serialization.MavDataDecoder
import com.divpundir.mavlink.serialization.MavDataEncoder
import com.divpundir.mavlink.serialization.encodeUInt16
import com.divpundir.mavlink.serialization.encodeUInt8
import com.divpundir.mavlink.serialization.safeDecodeUInt16
import com.divpundir.mavlink.serialization.safeDecodeUInt8
import com.divpundir.mavlink.serialization.truncateZeros

/**
 * Written for the rebuild (missing from the first commit): the SIYI smart battery's health report of the app's own
 * dialect (CustomDialect). BatteryController reads [health] (percent, 255 = unknown) and [cycleCount]
 * (65535 = unknown). The id, CRC extra and layout are not shown anywhere: the id is a placeholder next to the SIYI
 * battery message (14601), the layout is MAVLink's (wider fields first).
 */
data class SiyiBatHealthMessage(
    val health: UByte = 0u,
    val cycleCount: UShort = 0u,
) : MavMessage<SiyiBatHealthMessage> {
    override val instanceCompanion: MavMessage.MavCompanion<SiyiBatHealthMessage> get() = Companion

    override fun serializeV1(): ByteArray {
        val encoder = MavDataEncoder(SIZE)
        encoder.encodeUInt16(cycleCount)
        encoder.encodeUInt8(health)
        return encoder.bytes
    }

    override fun serializeV2(): ByteArray = serializeV1().truncateZeros()

    companion object : MavMessage.MavCompanion<SiyiBatHealthMessage> {
        private const val SIZE = 3

        @Suppress("INAPPLICABLE_JVM_NAME")
        @get:JvmName("getId_pVg5ArA")
        override val id: UInt get() = 14602u

        override val crcExtra: Byte get() = 0

        override fun deserialize(bytes: ByteArray): SiyiBatHealthMessage {
            val decoder = MavDataDecoder(bytes.copyOf(SIZE))
            val cycleCount = decoder.safeDecodeUInt16()
            val health = decoder.safeDecodeUInt8()
            return SiyiBatHealthMessage(health, cycleCount)
        }
    }
}
