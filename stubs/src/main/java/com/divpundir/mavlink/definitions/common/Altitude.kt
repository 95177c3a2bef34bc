// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink field layout).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavMessage
import com.divpundir.mavlink.definitions.MessageCodec

/**
 * MAVLink message ALTITUDE (id 141).
 * Properties keep the definition's field order; the id, CRC extra and wire layout are taken at run time from
 * [io.dronefleet.mavlink.common.Altitude].
 */
data class Altitude(
    @get:JvmName("getTimeUsec")
    val timeUsec: ULong = 0uL,
    val altitudeMonotonic: Float = 0F,
    val altitudeAmsl: Float = 0F,
    val altitudeLocal: Float = 0F,
    val altitudeRelative: Float = 0F,
    val altitudeTerrain: Float = 0F,
    val bottomClearance: Float = 0F,
) : MavMessage<Altitude> {
    override val instanceCompanion: MavMessage.MavCompanion<Altitude> get() = Companion

    override fun serializeV1(): ByteArray = codec.serializeV1(this)

    override fun serializeV2(): ByteArray = codec.serializeV2(this)

    class Builder {
        @get:JvmName("getTimeUsec")
        @set:JvmName("setTimeUsec")
        var timeUsec: ULong = 0uL
        var altitudeMonotonic: Float = 0F
        var altitudeAmsl: Float = 0F
        var altitudeLocal: Float = 0F
        var altitudeRelative: Float = 0F
        var altitudeTerrain: Float = 0F
        var bottomClearance: Float = 0F

        fun build(): Altitude = Altitude(
            timeUsec = timeUsec,
            altitudeMonotonic = altitudeMonotonic,
            altitudeAmsl = altitudeAmsl,
            altitudeLocal = altitudeLocal,
            altitudeRelative = altitudeRelative,
            altitudeTerrain = altitudeTerrain,
            bottomClearance = bottomClearance,
        )
    }

    /**
     * Unlike mavlink-kotlin, whose companion holds the id and CRC extra as fixed constants and
     * reads the payload bytes itself, this one answers id, crcExtra and deserialize through a
     * MessageCodec built on the io.dronefleet Altitude class.
     */
    companion object : MavMessage.MavCompanion<Altitude> {
        @Suppress("DEPRECATION")
        private val codec = MessageCodec(
            io.dronefleet.mavlink.common.Altitude::class.java,
            Altitude::class.java,
            Builder::class.java,
            { (it as Builder).build() },
        )

        @Suppress("INAPPLICABLE_JVM_NAME")
        @get:JvmName("getId_pVg5ArA")
        override val id: UInt get() = codec.id

        override val crcExtra: Byte get() = codec.crcExtra

        override fun deserialize(bytes: ByteArray): Altitude = codec.deserialize(bytes)

        fun builder(builderAction: Builder.() -> Unit): Altitude = Builder().apply(builderAction).build()

        operator fun invoke(builderAction: Builder.() -> Unit): Altitude = builder(builderAction)
    }
}
