// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink field layout).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavBitmaskValue
import com.divpundir.mavlink.api.MavMessage
import com.divpundir.mavlink.definitions.ExtraField
import com.divpundir.mavlink.definitions.MessageCodec

/**
 * MAVLink message GIMBAL_DEVICE_INFORMATION (id 283).
 * Properties keep the definition's field order; the id, CRC extra and wire layout are taken at run time from
 * [io.dronefleet.mavlink.common.GimbalDeviceInformation], plus the newer extension field(s) it lacks.
 */
data class GimbalDeviceInformation(
    @get:JvmName("getTimeBootMs")
    val timeBootMs: UInt = 0u,
    val vendorName: String = "",
    val modelName: String = "",
    val customName: String = "",
    @get:JvmName("getFirmwareVersion")
    val firmwareVersion: UInt = 0u,
    @get:JvmName("getHardwareVersion")
    val hardwareVersion: UInt = 0u,
    @get:JvmName("getUid")
    val uid: ULong = 0uL,
    val capFlags: MavBitmaskValue<GimbalDeviceCapFlags> = MavBitmaskValue.fromValue(0u),
    @get:JvmName("getCustomCapFlags")
    val customCapFlags: UShort = 0u,
    val rollMin: Float = 0F,
    val rollMax: Float = 0F,
    val pitchMin: Float = 0F,
    val pitchMax: Float = 0F,
    val yawMin: Float = 0F,
    val yawMax: Float = 0F,
    @get:JvmName("getGimbalDeviceId")
    val gimbalDeviceId: UByte = 0u,
) : MavMessage<GimbalDeviceInformation> {
    override val instanceCompanion: MavMessage.MavCompanion<GimbalDeviceInformation> get() = Companion

    override fun serializeV1(): ByteArray = codec.serializeV1(this)

    override fun serializeV2(): ByteArray = codec.serializeV2(this)

    class Builder {
        @get:JvmName("getTimeBootMs")
        @set:JvmName("setTimeBootMs")
        var timeBootMs: UInt = 0u
        var vendorName: String = ""
        var modelName: String = ""
        var customName: String = ""
        @get:JvmName("getFirmwareVersion")
        @set:JvmName("setFirmwareVersion")
        var firmwareVersion: UInt = 0u
        @get:JvmName("getHardwareVersion")
        @set:JvmName("setHardwareVersion")
        var hardwareVersion: UInt = 0u
        @get:JvmName("getUid")
        @set:JvmName("setUid")
        var uid: ULong = 0uL
        var capFlags: MavBitmaskValue<GimbalDeviceCapFlags> = MavBitmaskValue.fromValue(0u)
        @get:JvmName("getCustomCapFlags")
        @set:JvmName("setCustomCapFlags")
        var customCapFlags: UShort = 0u
        var rollMin: Float = 0F
        var rollMax: Float = 0F
        var pitchMin: Float = 0F
        var pitchMax: Float = 0F
        var yawMin: Float = 0F
        var yawMax: Float = 0F
        @get:JvmName("getGimbalDeviceId")
        @set:JvmName("setGimbalDeviceId")
        var gimbalDeviceId: UByte = 0u

        fun build(): GimbalDeviceInformation = GimbalDeviceInformation(
            timeBootMs = timeBootMs,
            vendorName = vendorName,
            modelName = modelName,
            customName = customName,
            firmwareVersion = firmwareVersion,
            hardwareVersion = hardwareVersion,
            uid = uid,
            capFlags = capFlags,
            customCapFlags = customCapFlags,
            rollMin = rollMin,
            rollMax = rollMax,
            pitchMin = pitchMin,
            pitchMax = pitchMax,
            yawMin = yawMin,
            yawMax = yawMax,
            gimbalDeviceId = gimbalDeviceId,
        )
    }

    companion object : MavMessage.MavCompanion<GimbalDeviceInformation> {
        @Suppress("DEPRECATION")
        private val codec = MessageCodec(
            io.dronefleet.mavlink.common.GimbalDeviceInformation::class.java,
            GimbalDeviceInformation::class.java,
            Builder::class.java,
            { (it as Builder).build() },
            listOf(ExtraField("gimbalDeviceId", 1)),
        )

        @Suppress("INAPPLICABLE_JVM_NAME")
        @get:JvmName("getId_pVg5ArA")
        override val id: UInt get() = codec.id

        override val crcExtra: Byte get() = codec.crcExtra

        override fun deserialize(bytes: ByteArray): GimbalDeviceInformation = codec.deserialize(bytes)

        fun builder(builderAction: Builder.() -> Unit): GimbalDeviceInformation = Builder().apply(builderAction).build()

        operator fun invoke(builderAction: Builder.() -> Unit): GimbalDeviceInformation = builder(builderAction)
    }
}
