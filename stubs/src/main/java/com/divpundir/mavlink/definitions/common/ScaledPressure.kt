// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink field layout).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavMessage
import com.divpundir.mavlink.definitions.MessageCodec

/**
 * MAVLink message SCALED_PRESSURE (id 29).
 * Properties keep the definition's field order; the id, CRC extra and wire layout are taken at run time from
 * [io.dronefleet.mavlink.common.ScaledPressure].
 */
data class ScaledPressure(
    @get:JvmName("getTimeBootMs")
    val timeBootMs: UInt = 0u,
    val pressAbs: Float = 0F,
    val pressDiff: Float = 0F,
    val temperature: Short = 0,
    val temperaturePressDiff: Short = 0,
) : MavMessage<ScaledPressure> {
    override val instanceCompanion: MavMessage.MavCompanion<ScaledPressure> get() = Companion

    /**
     * This stub hands encoding to the shared codec, unlike mavlink-kotlin, which writes each field
     * itself.
     */
    override fun serializeV1(): ByteArray = codec.serializeV1(this)

    override fun serializeV2(): ByteArray = codec.serializeV2(this)

    class Builder {
        @get:JvmName("getTimeBootMs")
        @set:JvmName("setTimeBootMs")
        var timeBootMs: UInt = 0u
        var pressAbs: Float = 0F
        var pressDiff: Float = 0F
        var temperature: Short = 0
        var temperaturePressDiff: Short = 0

        fun build(): ScaledPressure = ScaledPressure(
            timeBootMs = timeBootMs,
            pressAbs = pressAbs,
            pressDiff = pressDiff,
            temperature = temperature,
            temperaturePressDiff = temperaturePressDiff,
        )
    }

    companion object : MavMessage.MavCompanion<ScaledPressure> {
        @Suppress("DEPRECATION")
        private val codec = MessageCodec(
            io.dronefleet.mavlink.common.ScaledPressure::class.java,
            ScaledPressure::class.java,
            Builder::class.java,
            { (it as Builder).build() },
        )

        /**
         * This stub takes the id and the CRC extra from the codec rather than holding fixed values
         * as mavlink-kotlin does.
         */
        @Suppress("INAPPLICABLE_JVM_NAME")
        @get:JvmName("getId_pVg5ArA")
        override val id: UInt get() = codec.id

        override val crcExtra: Byte get() = codec.crcExtra

        override fun deserialize(bytes: ByteArray): ScaledPressure = codec.deserialize(bytes)

        fun builder(builderAction: Builder.() -> Unit): ScaledPressure = Builder().apply(builderAction).build()

        operator fun invoke(builderAction: Builder.() -> Unit): ScaledPressure = builder(builderAction)
    }
}
