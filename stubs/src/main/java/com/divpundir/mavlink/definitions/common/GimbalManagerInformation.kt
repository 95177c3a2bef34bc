// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink field layout).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavBitmaskValue
import com.divpundir.mavlink.api.MavMessage
import com.divpundir.mavlink.definitions.MessageCodec

/**
 * MAVLink message GIMBAL_MANAGER_INFORMATION (id 280).
 * Properties keep the definition's field order; the id, CRC extra and wire layout are taken at run time from
 * [io.dronefleet.mavlink.common.GimbalManagerInformation].
 */
data class GimbalManagerInformation(
    @get:JvmName("getTimeBootMs")
    val timeBootMs: UInt = 0u,
    val capFlags: MavBitmaskValue<GimbalManagerCapFlags> = MavBitmaskValue.fromValue(0u),
    @get:JvmName("getGimbalDeviceId")
    val gimbalDeviceId: UByte = 0u,
    val rollMin: Float = 0F,
    val rollMax: Float = 0F,
    val pitchMin: Float = 0F,
    val pitchMax: Float = 0F,
    val yawMin: Float = 0F,
    val yawMax: Float = 0F,
) : MavMessage<GimbalManagerInformation> {
    override val instanceCompanion: MavMessage.MavCompanion<GimbalManagerInformation> get() = Companion

    override fun serializeV1(): ByteArray = codec.serializeV1(this)

    override fun serializeV2(): ByteArray = codec.serializeV2(this)

    class Builder {
        @get:JvmName("getTimeBootMs")
        @set:JvmName("setTimeBootMs")
        var timeBootMs: UInt = 0u
        var capFlags: MavBitmaskValue<GimbalManagerCapFlags> = MavBitmaskValue.fromValue(0u)
        @get:JvmName("getGimbalDeviceId")
        @set:JvmName("setGimbalDeviceId")
        var gimbalDeviceId: UByte = 0u
        var rollMin: Float = 0F
        var rollMax: Float = 0F
        var pitchMin: Float = 0F
        var pitchMax: Float = 0F
        var yawMin: Float = 0F
        var yawMax: Float = 0F

        fun build(): GimbalManagerInformation = GimbalManagerInformation(
            timeBootMs = timeBootMs,
            capFlags = capFlags,
            gimbalDeviceId = gimbalDeviceId,
            rollMin = rollMin,
            rollMax = rollMax,
            pitchMin = pitchMin,
            pitchMax = pitchMax,
            yawMin = yawMin,
            yawMax = yawMax,
        )
    }

    companion object : MavMessage.MavCompanion<GimbalManagerInformation> {
        /**
         * In this stub, encoding, decoding, the id and the CRC extra all come from this shared
         * codec built from the io.dronefleet.mavlink class. In mavlink-kotlin, the generated
         * message writes and reads each field with its own code and holds the id and CRC extra as
         * constants.
         */
        @Suppress("DEPRECATION")
        private val codec = MessageCodec(
            io.dronefleet.mavlink.common.GimbalManagerInformation::class.java,
            GimbalManagerInformation::class.java,
            Builder::class.java,
            { (it as Builder).build() },
        )

        @Suppress("INAPPLICABLE_JVM_NAME")
        @get:JvmName("getId_pVg5ArA")
        override val id: UInt get() = codec.id

        override val crcExtra: Byte get() = codec.crcExtra

        override fun deserialize(bytes: ByteArray): GimbalManagerInformation = codec.deserialize(bytes)

        fun builder(builderAction: Builder.() -> Unit): GimbalManagerInformation = Builder().apply(builderAction).build()

        operator fun invoke(builderAction: Builder.() -> Unit): GimbalManagerInformation = builder(builderAction)
    }
}
