// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink field layout).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavMessage
import com.divpundir.mavlink.definitions.MessageCodec

/**
 * MAVLink message ATTITUDE (id 30).
 * Properties keep the definition's field order; the id, CRC extra and wire layout are taken at run time from
 * [io.dronefleet.mavlink.common.Attitude].
 */
data class Attitude(
    @get:JvmName("getTimeBootMs")
    val timeBootMs: UInt = 0u,
    val roll: Float = 0F,
    val pitch: Float = 0F,
    val yaw: Float = 0F,
    val rollspeed: Float = 0F,
    val pitchspeed: Float = 0F,
    val yawspeed: Float = 0F,
) : MavMessage<Attitude> {
    override val instanceCompanion: MavMessage.MavCompanion<Attitude> get() = Companion

    override fun serializeV1(): ByteArray = codec.serializeV1(this)

    override fun serializeV2(): ByteArray = codec.serializeV2(this)

    class Builder {
        @get:JvmName("getTimeBootMs")
        @set:JvmName("setTimeBootMs")
        var timeBootMs: UInt = 0u
        var roll: Float = 0F
        var pitch: Float = 0F
        var yaw: Float = 0F
        var rollspeed: Float = 0F
        var pitchspeed: Float = 0F
        var yawspeed: Float = 0F

        fun build(): Attitude = Attitude(
            timeBootMs = timeBootMs,
            roll = roll,
            pitch = pitch,
            yaw = yaw,
            rollspeed = rollspeed,
            pitchspeed = pitchspeed,
            yawspeed = yawspeed,
        )
    }

    /**
     * Unlike mavlink-kotlin, whose companion holds the id and CRC extra as fixed constants and
     * reads the payload bytes itself, this one answers id, crcExtra and deserialize through a
     * MessageCodec built on the io.dronefleet Attitude class.
     */
    companion object : MavMessage.MavCompanion<Attitude> {
        @Suppress("DEPRECATION")
        private val codec = MessageCodec(
            io.dronefleet.mavlink.common.Attitude::class.java,
            Attitude::class.java,
            Builder::class.java,
            { (it as Builder).build() },
        )

        @Suppress("INAPPLICABLE_JVM_NAME")
        @get:JvmName("getId_pVg5ArA")
        override val id: UInt get() = codec.id

        override val crcExtra: Byte get() = codec.crcExtra

        override fun deserialize(bytes: ByteArray): Attitude = codec.deserialize(bytes)

        fun builder(builderAction: Builder.() -> Unit): Attitude = Builder().apply(builderAction).build()

        operator fun invoke(builderAction: Builder.() -> Unit): Attitude = builder(builderAction)
    }
}
