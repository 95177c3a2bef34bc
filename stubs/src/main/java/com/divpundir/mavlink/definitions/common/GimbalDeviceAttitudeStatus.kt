// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink field layout).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavBitmaskValue
import com.divpundir.mavlink.api.MavMessage
import com.divpundir.mavlink.definitions.ExtraField
import com.divpundir.mavlink.definitions.MessageCodec

/**
 * MAVLink message GIMBAL_DEVICE_ATTITUDE_STATUS (id 285).
 * Properties keep the definition's field order; the id, CRC extra and wire layout are taken at run time from
 * [io.dronefleet.mavlink.common.GimbalDeviceAttitudeStatus], plus the newer extension field(s) it lacks.
 */
data class GimbalDeviceAttitudeStatus(
    @get:JvmName("getTargetSystem")
    val targetSystem: UByte = 0u,
    @get:JvmName("getTargetComponent")
    val targetComponent: UByte = 0u,
    @get:JvmName("getTimeBootMs")
    val timeBootMs: UInt = 0u,
    val flags: MavBitmaskValue<GimbalDeviceFlags> = MavBitmaskValue.fromValue(0u),
    val q: List<Float> = emptyList(),
    val angularVelocityX: Float = 0F,
    val angularVelocityY: Float = 0F,
    val angularVelocityZ: Float = 0F,
    val failureFlags: MavBitmaskValue<GimbalDeviceErrorFlags> = MavBitmaskValue.fromValue(0u),
    val deltaYaw: Float = 0F,
    val deltaYawVelocity: Float = 0F,
    @get:JvmName("getGimbalDeviceId")
    val gimbalDeviceId: UByte = 0u,
) : MavMessage<GimbalDeviceAttitudeStatus> {
    override val instanceCompanion: MavMessage.MavCompanion<GimbalDeviceAttitudeStatus> get() = Companion

    override fun serializeV1(): ByteArray = codec.serializeV1(this)

    override fun serializeV2(): ByteArray = codec.serializeV2(this)

    class Builder {
        @get:JvmName("getTargetSystem")
        @set:JvmName("setTargetSystem")
        var targetSystem: UByte = 0u
        @get:JvmName("getTargetComponent")
        @set:JvmName("setTargetComponent")
        var targetComponent: UByte = 0u
        @get:JvmName("getTimeBootMs")
        @set:JvmName("setTimeBootMs")
        var timeBootMs: UInt = 0u
        var flags: MavBitmaskValue<GimbalDeviceFlags> = MavBitmaskValue.fromValue(0u)
        var q: List<Float> = emptyList()
        var angularVelocityX: Float = 0F
        var angularVelocityY: Float = 0F
        var angularVelocityZ: Float = 0F
        var failureFlags: MavBitmaskValue<GimbalDeviceErrorFlags> = MavBitmaskValue.fromValue(0u)
        var deltaYaw: Float = 0F
        var deltaYawVelocity: Float = 0F
        @get:JvmName("getGimbalDeviceId")
        @set:JvmName("setGimbalDeviceId")
        var gimbalDeviceId: UByte = 0u

        fun build(): GimbalDeviceAttitudeStatus = GimbalDeviceAttitudeStatus(
            targetSystem = targetSystem,
            targetComponent = targetComponent,
            timeBootMs = timeBootMs,
            flags = flags,
            q = q,
            angularVelocityX = angularVelocityX,
            angularVelocityY = angularVelocityY,
            angularVelocityZ = angularVelocityZ,
            failureFlags = failureFlags,
            deltaYaw = deltaYaw,
            deltaYawVelocity = deltaYawVelocity,
            gimbalDeviceId = gimbalDeviceId,
        )
    }

    companion object : MavMessage.MavCompanion<GimbalDeviceAttitudeStatus> {
        @Suppress("DEPRECATION")
        private val codec = MessageCodec(
            io.dronefleet.mavlink.common.GimbalDeviceAttitudeStatus::class.java,
            GimbalDeviceAttitudeStatus::class.java,
            Builder::class.java,
            { (it as Builder).build() },
            listOf(ExtraField("gimbalDeviceId", 1)),
        )

        @Suppress("INAPPLICABLE_JVM_NAME")
        @get:JvmName("getId_pVg5ArA")
        override val id: UInt get() = codec.id

        override val crcExtra: Byte get() = codec.crcExtra

        override fun deserialize(bytes: ByteArray): GimbalDeviceAttitudeStatus = codec.deserialize(bytes)

        fun builder(builderAction: Builder.() -> Unit): GimbalDeviceAttitudeStatus = Builder().apply(builderAction).build()

        operator fun invoke(builderAction: Builder.() -> Unit): GimbalDeviceAttitudeStatus = builder(builderAction)
    }
}
