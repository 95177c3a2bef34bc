// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink field layout).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavMessage
import com.divpundir.mavlink.definitions.MessageCodec

/**
 * MAVLink message HOME_POSITION (id 242).
 * Properties keep the definition's field order; the id, CRC extra and wire layout are taken at run time from
 * [io.dronefleet.mavlink.common.HomePosition].
 */
data class HomePosition(
    val latitude: Int = 0,
    val longitude: Int = 0,
    val altitude: Int = 0,
    val x: Float = 0F,
    val y: Float = 0F,
    val z: Float = 0F,
    val q: List<Float> = emptyList(),
    val approachX: Float = 0F,
    val approachY: Float = 0F,
    val approachZ: Float = 0F,
    @get:JvmName("getTimeUsec")
    val timeUsec: ULong = 0uL,
) : MavMessage<HomePosition> {
    override val instanceCompanion: MavMessage.MavCompanion<HomePosition> get() = Companion

    override fun serializeV1(): ByteArray = codec.serializeV1(this)

    override fun serializeV2(): ByteArray = codec.serializeV2(this)

    class Builder {
        var latitude: Int = 0
        var longitude: Int = 0
        var altitude: Int = 0
        var x: Float = 0F
        var y: Float = 0F
        var z: Float = 0F
        var q: List<Float> = emptyList()
        var approachX: Float = 0F
        var approachY: Float = 0F
        var approachZ: Float = 0F
        @get:JvmName("getTimeUsec")
        @set:JvmName("setTimeUsec")
        var timeUsec: ULong = 0uL

        fun build(): HomePosition = HomePosition(
            latitude = latitude,
            longitude = longitude,
            altitude = altitude,
            x = x,
            y = y,
            z = z,
            q = q,
            approachX = approachX,
            approachY = approachY,
            approachZ = approachZ,
            timeUsec = timeUsec,
        )
    }

    companion object : MavMessage.MavCompanion<HomePosition> {
        /**
         * In this stub, encoding, decoding, the id and the CRC extra come from this codec built on
         * the io.dronefleet.mavlink class. In mavlink-kotlin, the generated message writes and
         * reads each field itself and holds the id and CRC extra as constants.
         */
        @Suppress("DEPRECATION")
        private val codec = MessageCodec(
            io.dronefleet.mavlink.common.HomePosition::class.java,
            HomePosition::class.java,
            Builder::class.java,
            { (it as Builder).build() },
        )

        @Suppress("INAPPLICABLE_JVM_NAME")
        @get:JvmName("getId_pVg5ArA")
        override val id: UInt get() = codec.id

        override val crcExtra: Byte get() = codec.crcExtra

        override fun deserialize(bytes: ByteArray): HomePosition = codec.deserialize(bytes)

        fun builder(builderAction: Builder.() -> Unit): HomePosition = Builder().apply(builderAction).build()

        operator fun invoke(builderAction: Builder.() -> Unit): HomePosition = builder(builderAction)
    }
}
