// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink field layout).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavBitmaskValue
import com.divpundir.mavlink.api.MavMessage
import com.divpundir.mavlink.definitions.ExtraField
import com.divpundir.mavlink.definitions.MessageCodec

/**
 * MAVLink message CAMERA_INFORMATION (id 259).
 * Properties keep the definition's field order; the id, CRC extra and wire layout are taken at run time from
 * [io.dronefleet.mavlink.common.CameraInformation], plus the newer extension field(s) it lacks.
 */
data class CameraInformation(
    @get:JvmName("getTimeBootMs")
    val timeBootMs: UInt = 0u,
    val vendorName: List<UByte> = emptyList(),
    val modelName: List<UByte> = emptyList(),
    @get:JvmName("getFirmwareVersion")
    val firmwareVersion: UInt = 0u,
    val focalLength: Float = 0F,
    val sensorSizeH: Float = 0F,
    val sensorSizeV: Float = 0F,
    @get:JvmName("getResolutionH")
    val resolutionH: UShort = 0u,
    @get:JvmName("getResolutionV")
    val resolutionV: UShort = 0u,
    @get:JvmName("getLensId")
    val lensId: UByte = 0u,
    val flags: MavBitmaskValue<CameraCapFlags> = MavBitmaskValue.fromValue(0u),
    @get:JvmName("getCamDefinitionVersion")
    val camDefinitionVersion: UShort = 0u,
    val camDefinitionUri: String = "",
    @get:JvmName("getGimbalDeviceId")
    val gimbalDeviceId: UByte = 0u,
) : MavMessage<CameraInformation> {
    override val instanceCompanion: MavMessage.MavCompanion<CameraInformation> get() = Companion

    override fun serializeV1(): ByteArray = codec.serializeV1(this)

    override fun serializeV2(): ByteArray = codec.serializeV2(this)

    class Builder {
        @get:JvmName("getTimeBootMs")
        @set:JvmName("setTimeBootMs")
        var timeBootMs: UInt = 0u
        var vendorName: List<UByte> = emptyList()
        var modelName: List<UByte> = emptyList()
        @get:JvmName("getFirmwareVersion")
        @set:JvmName("setFirmwareVersion")
        var firmwareVersion: UInt = 0u
        var focalLength: Float = 0F
        var sensorSizeH: Float = 0F
        var sensorSizeV: Float = 0F
        @get:JvmName("getResolutionH")
        @set:JvmName("setResolutionH")
        var resolutionH: UShort = 0u
        @get:JvmName("getResolutionV")
        @set:JvmName("setResolutionV")
        var resolutionV: UShort = 0u
        @get:JvmName("getLensId")
        @set:JvmName("setLensId")
        var lensId: UByte = 0u
        var flags: MavBitmaskValue<CameraCapFlags> = MavBitmaskValue.fromValue(0u)
        @get:JvmName("getCamDefinitionVersion")
        @set:JvmName("setCamDefinitionVersion")
        var camDefinitionVersion: UShort = 0u
        var camDefinitionUri: String = ""
        @get:JvmName("getGimbalDeviceId")
        @set:JvmName("setGimbalDeviceId")
        var gimbalDeviceId: UByte = 0u

        fun build(): CameraInformation = CameraInformation(
            timeBootMs = timeBootMs,
            vendorName = vendorName,
            modelName = modelName,
            firmwareVersion = firmwareVersion,
            focalLength = focalLength,
            sensorSizeH = sensorSizeH,
            sensorSizeV = sensorSizeV,
            resolutionH = resolutionH,
            resolutionV = resolutionV,
            lensId = lensId,
            flags = flags,
            camDefinitionVersion = camDefinitionVersion,
            camDefinitionUri = camDefinitionUri,
            gimbalDeviceId = gimbalDeviceId,
        )
    }

    companion object : MavMessage.MavCompanion<CameraInformation> {
        /**
         * Unlike the library, whose generated companion holds the id and CRC extra as constants
         * and encodes each field in its own code, this stub reads both from this codec and hands
         * it all encoding.
         */
        @Suppress("DEPRECATION")
        private val codec = MessageCodec(
            io.dronefleet.mavlink.common.CameraInformation::class.java,
            CameraInformation::class.java,
            Builder::class.java,
            { (it as Builder).build() },
            listOf(ExtraField("gimbalDeviceId", 1)),
        )

        @Suppress("INAPPLICABLE_JVM_NAME")
        @get:JvmName("getId_pVg5ArA")
        override val id: UInt get() = codec.id

        override val crcExtra: Byte get() = codec.crcExtra

        override fun deserialize(bytes: ByteArray): CameraInformation = codec.deserialize(bytes)

        fun builder(builderAction: Builder.() -> Unit): CameraInformation = Builder().apply(builderAction).build()

        operator fun invoke(builderAction: Builder.() -> Unit): CameraInformation = builder(builderAction)
    }
}
