// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink field layout).
package com.divpundir.mavlink.definitions.ardupilotmega

import com.divpundir.mavlink.api.MavMessage
import com.divpundir.mavlink.definitions.MessageCodec

/**
 * MAVLink message WIND (id 168).
 * Properties keep the definition's field order; the id, CRC extra and wire layout are taken at run time from
 * [io.dronefleet.mavlink.ardupilotmega.Wind].
 */
data class Wind(
    val direction: Float = 0F,
    val speed: Float = 0F,
    val speedZ: Float = 0F,
) : MavMessage<Wind> {
    override val instanceCompanion: MavMessage.MavCompanion<Wind> get() = Companion

    override fun serializeV1(): ByteArray = codec.serializeV1(this)

    override fun serializeV2(): ByteArray = codec.serializeV2(this)

    class Builder {
        var direction: Float = 0F
        var speed: Float = 0F
        var speedZ: Float = 0F

        fun build(): Wind = Wind(
            direction = direction,
            speed = speed,
            speedZ = speedZ,
        )
    }

    companion object : MavMessage.MavCompanion<Wind> {
        @Suppress("DEPRECATION")
        private val codec = MessageCodec(
            io.dronefleet.mavlink.ardupilotmega.Wind::class.java,
            Wind::class.java,
            Builder::class.java,
            { (it as Builder).build() },
        )

        @Suppress("INAPPLICABLE_JVM_NAME")
        @get:JvmName("getId_pVg5ArA")
        override val id: UInt get() = codec.id

        override val crcExtra: Byte get() = codec.crcExtra

        override fun deserialize(bytes: ByteArray): Wind = codec.deserialize(bytes)

        fun builder(builderAction: Builder.() -> Unit): Wind = Builder().apply(builderAction).build()

        operator fun invoke(builderAction: Builder.() -> Unit): Wind = builder(builderAction)
    }
}
