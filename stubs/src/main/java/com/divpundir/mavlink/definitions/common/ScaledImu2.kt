// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink field layout).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavMessage
import com.divpundir.mavlink.definitions.MessageCodec

/**
 * MAVLink message SCALED_IMU2 (id 116).
 * Properties keep the definition's field order; the id, CRC extra and wire layout are taken at run time from
 * [io.dronefleet.mavlink.common.ScaledImu2].
 */
data class ScaledImu2(
    @get:JvmName("getTimeBootMs")
    val timeBootMs: UInt = 0u,
    val xacc: Short = 0,
    val yacc: Short = 0,
    val zacc: Short = 0,
    val xgyro: Short = 0,
    val ygyro: Short = 0,
    val zgyro: Short = 0,
    val xmag: Short = 0,
    val ymag: Short = 0,
    val zmag: Short = 0,
    val temperature: Short = 0,
) : MavMessage<ScaledImu2> {
    override val instanceCompanion: MavMessage.MavCompanion<ScaledImu2> get() = Companion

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
        var xacc: Short = 0
        var yacc: Short = 0
        var zacc: Short = 0
        var xgyro: Short = 0
        var ygyro: Short = 0
        var zgyro: Short = 0
        var xmag: Short = 0
        var ymag: Short = 0
        var zmag: Short = 0
        var temperature: Short = 0

        fun build(): ScaledImu2 = ScaledImu2(
            timeBootMs = timeBootMs,
            xacc = xacc,
            yacc = yacc,
            zacc = zacc,
            xgyro = xgyro,
            ygyro = ygyro,
            zgyro = zgyro,
            xmag = xmag,
            ymag = ymag,
            zmag = zmag,
            temperature = temperature,
        )
    }

    companion object : MavMessage.MavCompanion<ScaledImu2> {
        @Suppress("DEPRECATION")
        private val codec = MessageCodec(
            io.dronefleet.mavlink.common.ScaledImu2::class.java,
            ScaledImu2::class.java,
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

        override fun deserialize(bytes: ByteArray): ScaledImu2 = codec.deserialize(bytes)

        fun builder(builderAction: Builder.() -> Unit): ScaledImu2 = Builder().apply(builderAction).build()

        operator fun invoke(builderAction: Builder.() -> Unit): ScaledImu2 = builder(builderAction)
    }
}
