package x5

import com.divpundir.mavlink.api.MavMessage
import com.divpundir.mavlink.serialization.MavDataDecoder
import com.divpundir.mavlink.serialization.MavDataEncoder
import com.divpundir.mavlink.serialization.encodeUInt8
import com.divpundir.mavlink.serialization.safeDecodeFloat
import com.divpundir.mavlink.serialization.safeDecodeUInt8
import com.divpundir.mavlink.serialization.truncateZeros

/**
 * Written for the rebuild (missing from the first commit and from the MAVLink stand-in): the illuminator's status
 * as IlluminatorController reads it: [enable] (1 = on), [mode] (the zoom level), [temperature], [brightness] and
 * [colorMode] (0 white, 1 red, 2 blue). Only these fields; the id, CRC extra and layout are not shown anywhere:
 * the id is a placeholder in the app's own range (see CustomDialect), the layout is MAVLink's (wider fields first).
 */
data class IlluminatorStatusMessage(
    val enable: UByte = 0u,
    val mode: UByte = 0u,
    val temperature: Float = 0F,
    val brightness: Float = 0F,
    val colorMode: UByte = 0u,
) : MavMessage<IlluminatorStatusMessage> {
    override val instanceCompanion: MavMessage.MavCompanion<IlluminatorStatusMessage> get() = Companion

    override fun serializeV1(): ByteArray {
        val encoder = MavDataEncoder(SIZE)
        encoder.encodeFloat(temperature)
        encoder.encodeFloat(brightness)
        encoder.encodeUInt8(enable)
        encoder.encodeUInt8(mode)
        encoder.encodeUInt8(colorMode)
        return encoder.bytes
    }

    override fun serializeV2(): ByteArray = serializeV1().truncateZeros()

    companion object : MavMessage.MavCompanion<IlluminatorStatusMessage> {
        private const val SIZE = 11

        @Suppress("INAPPLICABLE_JVM_NAME")
        @get:JvmName("getId_pVg5ArA")
        override val id: UInt get() = 14621u

        override val crcExtra: Byte get() = 0

        override fun deserialize(bytes: ByteArray): IlluminatorStatusMessage {
            val decoder = MavDataDecoder(bytes.copyOf(SIZE))
            val temperature = decoder.safeDecodeFloat()
            val brightness = decoder.safeDecodeFloat()
            val enable = decoder.safeDecodeUInt8()
            val mode = decoder.safeDecodeUInt8()
            val colorMode = decoder.safeDecodeUInt8()
            return IlluminatorStatusMessage(enable, mode, temperature, brightness, colorMode)
        }
    }
}
