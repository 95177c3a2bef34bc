// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink field layout).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavMessage
import com.divpundir.mavlink.definitions.MessageCodec

/**
 * MAVLink message VFR_HUD (id 74).
 * Properties keep the definition's field order; the id, CRC extra and wire layout are taken at run time from
 * [io.dronefleet.mavlink.common.VfrHud].
 */
data class VfrHud(
    val airspeed: Float = 0F,
    val groundspeed: Float = 0F,
    val heading: Short = 0,
    @get:JvmName("getThrottle")
    val throttle: UShort = 0u,
    val alt: Float = 0F,
    val climb: Float = 0F,
) : MavMessage<VfrHud> {
    override val instanceCompanion: MavMessage.MavCompanion<VfrHud> get() = Companion

    override fun serializeV1(): ByteArray = codec.serializeV1(this)

    override fun serializeV2(): ByteArray = codec.serializeV2(this)

    class Builder {
        var airspeed: Float = 0F
        var groundspeed: Float = 0F
        var heading: Short = 0
        @get:JvmName("getThrottle")
        @set:JvmName("setThrottle")
        var throttle: UShort = 0u
        var alt: Float = 0F
        var climb: Float = 0F

        fun build(): VfrHud = VfrHud(
            airspeed = airspeed,
            groundspeed = groundspeed,
            heading = heading,
            throttle = throttle,
            alt = alt,
            climb = climb,
        )
    }

    companion object : MavMessage.MavCompanion<VfrHud> {
        @Suppress("DEPRECATION")
        private val codec = MessageCodec(
            io.dronefleet.mavlink.common.VfrHud::class.java,
            VfrHud::class.java,
            Builder::class.java,
            { (it as Builder).build() },
        )

        /**
         * mavlink-kotlin declares id and crcExtra as fixed constants in the companion, but in this
         * stub both getters read them from the codec on every access.
         */
        @Suppress("INAPPLICABLE_JVM_NAME")
        @get:JvmName("getId_pVg5ArA")
        override val id: UInt get() = codec.id

        override val crcExtra: Byte get() = codec.crcExtra

        override fun deserialize(bytes: ByteArray): VfrHud = codec.deserialize(bytes)

        fun builder(builderAction: Builder.() -> Unit): VfrHud = Builder().apply(builderAction).build()

        operator fun invoke(builderAction: Builder.() -> Unit): VfrHud = builder(builderAction)
    }
}
