// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink field layout).
package com.divpundir.mavlink.definitions.ardupilotmega

import com.divpundir.mavlink.api.MavMessage
import com.divpundir.mavlink.definitions.MessageCodec

/**
 * MAVLink message ESC_TELEMETRY_9_TO_12 (id 11032).
 * Properties keep the definition's field order; the id, CRC extra and wire layout are taken at run time from
 * [io.dronefleet.mavlink.ardupilotmega.EscTelemetry9To12].
 */
data class EscTelemetry9To12(
    val temperature: List<UByte> = emptyList(),
    val voltage: List<UShort> = emptyList(),
    val current: List<UShort> = emptyList(),
    val totalcurrent: List<UShort> = emptyList(),
    val rpm: List<UShort> = emptyList(),
    val count: List<UShort> = emptyList(),
) : MavMessage<EscTelemetry9To12> {
    override val instanceCompanion: MavMessage.MavCompanion<EscTelemetry9To12> get() = Companion

    override fun serializeV1(): ByteArray = codec.serializeV1(this)

    override fun serializeV2(): ByteArray = codec.serializeV2(this)

    class Builder {
        var temperature: List<UByte> = emptyList()
        var voltage: List<UShort> = emptyList()
        var current: List<UShort> = emptyList()
        var totalcurrent: List<UShort> = emptyList()
        var rpm: List<UShort> = emptyList()
        var count: List<UShort> = emptyList()

        fun build(): EscTelemetry9To12 = EscTelemetry9To12(
            temperature = temperature,
            voltage = voltage,
            current = current,
            totalcurrent = totalcurrent,
            rpm = rpm,
            count = count,
        )
    }

    /**
     * Unlike mavlink-kotlin, whose companion holds the id and CRC extra as fixed constants and
     * reads the payload bytes itself, this one answers id, crcExtra and deserialize through a
     * MessageCodec built on the io.dronefleet EscTelemetry9To12 class.
     */
    companion object : MavMessage.MavCompanion<EscTelemetry9To12> {
        @Suppress("DEPRECATION")
        private val codec = MessageCodec(
            io.dronefleet.mavlink.ardupilotmega.EscTelemetry9To12::class.java,
            EscTelemetry9To12::class.java,
            Builder::class.java,
            { (it as Builder).build() },
        )

        @Suppress("INAPPLICABLE_JVM_NAME")
        @get:JvmName("getId_pVg5ArA")
        override val id: UInt get() = codec.id

        override val crcExtra: Byte get() = codec.crcExtra

        override fun deserialize(bytes: ByteArray): EscTelemetry9To12 = codec.deserialize(bytes)

        fun builder(builderAction: Builder.() -> Unit): EscTelemetry9To12 = Builder().apply(builderAction).build()

        operator fun invoke(builderAction: Builder.() -> Unit): EscTelemetry9To12 = builder(builderAction)
    }
}
