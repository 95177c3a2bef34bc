package mavlink.messages

import com.divpundir.mavlink.api.MavMessage
import com.divpundir.mavlink.serialization.MavDataDecoder
import com.divpundir.mavlink.serialization.MavDataEncoder
import com.divpundir.mavlink.serialization.encodeUInt16
import com.divpundir.mavlink.serialization.safeDecodeUInt16
import com.divpundir.mavlink.serialization.truncateZeros

/**
 * Written for the rebuild (missing from the first commit): the SIYI smart battery's pack voltage and current of the
 * app's own dialect (CustomDialect). BatteryController reads [voltage] in mV and [current] in cA (10 mA). The id,
 * CRC extra and layout are not shown anywhere: the id is a placeholder next to the SIYI battery message (14601),
 * the fields are MAVLink's usual uint16 mV / int16 cA.
 */
data class SiyiBatVoltageCurrentMessage(
    val voltage: UShort = 0u,
    val current: Short = 0,
) : MavMessage<SiyiBatVoltageCurrentMessage> {
    override val instanceCompanion: MavMessage.MavCompanion<SiyiBatVoltageCurrentMessage> get() = Companion

    override fun serializeV1(): ByteArray {
        val encoder = MavDataEncoder(SIZE)
        encoder.encodeUInt16(voltage)
        encoder.encodeShort(current)
        return encoder.bytes
    }

    override fun serializeV2(): ByteArray = serializeV1().truncateZeros()

    companion object : MavMessage.MavCompanion<SiyiBatVoltageCurrentMessage> {
        private const val SIZE = 4

        @Suppress("INAPPLICABLE_JVM_NAME")
        @get:JvmName("getId_pVg5ArA")
        override val id: UInt get() = 14604u

        override val crcExtra: Byte get() = 0

        override fun deserialize(bytes: ByteArray): SiyiBatVoltageCurrentMessage {
            val decoder = MavDataDecoder(bytes.copyOf(SIZE))
            val voltage = decoder.safeDecodeUInt16()
            val current = decoder.safeDecodeUInt16().toShort()
            return SiyiBatVoltageCurrentMessage(voltage, current)
        }
    }
}
