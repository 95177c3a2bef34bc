// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink field layout).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavMessage
import com.divpundir.mavlink.definitions.MessageCodec

/**
 * MAVLink message GLOBAL_POSITION_INT (id 33).
 * Properties keep the definition's field order; the id, CRC extra and wire layout are taken at run time from
 * [io.dronefleet.mavlink.common.GlobalPositionInt].
 */
data class GlobalPositionInt(
    @get:JvmName("getTimeBootMs")
    val timeBootMs: UInt = 0u,
    val lat: Int = 0,
    val lon: Int = 0,
    val alt: Int = 0,
    val relativeAlt: Int = 0,
    val vx: Short = 0,
    val vy: Short = 0,
    val vz: Short = 0,
    @get:JvmName("getHdg")
    val hdg: UShort = 0u,
) : MavMessage<GlobalPositionInt> {
    override val instanceCompanion: MavMessage.MavCompanion<GlobalPositionInt> get() = Companion

    override fun serializeV1(): ByteArray = codec.serializeV1(this)

    override fun serializeV2(): ByteArray = codec.serializeV2(this)

    class Builder {
        @get:JvmName("getTimeBootMs")
        @set:JvmName("setTimeBootMs")
        var timeBootMs: UInt = 0u
        var lat: Int = 0
        var lon: Int = 0
        var alt: Int = 0
        var relativeAlt: Int = 0
        var vx: Short = 0
        var vy: Short = 0
        var vz: Short = 0
        @get:JvmName("getHdg")
        @set:JvmName("setHdg")
        var hdg: UShort = 0u

        fun build(): GlobalPositionInt = GlobalPositionInt(
            timeBootMs = timeBootMs,
            lat = lat,
            lon = lon,
            alt = alt,
            relativeAlt = relativeAlt,
            vx = vx,
            vy = vy,
            vz = vz,
            hdg = hdg,
        )
    }

    companion object : MavMessage.MavCompanion<GlobalPositionInt> {
        /**
         * Unlike mavlink-kotlin, whose generated message writes and reads each field itself, this
         * stub sends serializeV1, serializeV2 and deserialize through this codec built on the
         * io.dronefleet.mavlink class.
         */
        @Suppress("DEPRECATION")
        private val codec = MessageCodec(
            io.dronefleet.mavlink.common.GlobalPositionInt::class.java,
            GlobalPositionInt::class.java,
            Builder::class.java,
            { (it as Builder).build() },
        )

        @Suppress("INAPPLICABLE_JVM_NAME")
        @get:JvmName("getId_pVg5ArA")
        override val id: UInt get() = codec.id

        override val crcExtra: Byte get() = codec.crcExtra

        override fun deserialize(bytes: ByteArray): GlobalPositionInt = codec.deserialize(bytes)

        fun builder(builderAction: Builder.() -> Unit): GlobalPositionInt = Builder().apply(builderAction).build()

        operator fun invoke(builderAction: Builder.() -> Unit): GlobalPositionInt = builder(builderAction)
    }
}
