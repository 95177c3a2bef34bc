// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink field layout).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavMessage
import com.divpundir.mavlink.definitions.MessageCodec

/**
 * MAVLink message CAMERA_CAPTURE_STATUS (id 262).
 * Properties keep the definition's field order; the id, CRC extra and wire layout are taken at run time from
 * [io.dronefleet.mavlink.common.CameraCaptureStatus].
 */
data class CameraCaptureStatus(
    @get:JvmName("getTimeBootMs")
    val timeBootMs: UInt = 0u,
    @get:JvmName("getImageStatus")
    val imageStatus: UByte = 0u,
    @get:JvmName("getVideoStatus")
    val videoStatus: UByte = 0u,
    val imageInterval: Float = 0F,
    @get:JvmName("getRecordingTimeMs")
    val recordingTimeMs: UInt = 0u,
    val availableCapacity: Float = 0F,
    val imageCount: Int = 0,
) : MavMessage<CameraCaptureStatus> {
    override val instanceCompanion: MavMessage.MavCompanion<CameraCaptureStatus> get() = Companion

    override fun serializeV1(): ByteArray = codec.serializeV1(this)

    override fun serializeV2(): ByteArray = codec.serializeV2(this)

    class Builder {
        @get:JvmName("getTimeBootMs")
        @set:JvmName("setTimeBootMs")
        var timeBootMs: UInt = 0u
        @get:JvmName("getImageStatus")
        @set:JvmName("setImageStatus")
        var imageStatus: UByte = 0u
        @get:JvmName("getVideoStatus")
        @set:JvmName("setVideoStatus")
        var videoStatus: UByte = 0u
        var imageInterval: Float = 0F
        @get:JvmName("getRecordingTimeMs")
        @set:JvmName("setRecordingTimeMs")
        var recordingTimeMs: UInt = 0u
        var availableCapacity: Float = 0F
        var imageCount: Int = 0

        fun build(): CameraCaptureStatus = CameraCaptureStatus(
            timeBootMs = timeBootMs,
            imageStatus = imageStatus,
            videoStatus = videoStatus,
            imageInterval = imageInterval,
            recordingTimeMs = recordingTimeMs,
            availableCapacity = availableCapacity,
            imageCount = imageCount,
        )
    }

    companion object : MavMessage.MavCompanion<CameraCaptureStatus> {
        /**
         * Unlike the library, whose generated companion holds the id and CRC extra as constants
         * and encodes each field in its own code, this stub reads both from this codec and hands
         * it all encoding.
         */
        @Suppress("DEPRECATION")
        private val codec = MessageCodec(
            io.dronefleet.mavlink.common.CameraCaptureStatus::class.java,
            CameraCaptureStatus::class.java,
            Builder::class.java,
            { (it as Builder).build() },
        )

        @Suppress("INAPPLICABLE_JVM_NAME")
        @get:JvmName("getId_pVg5ArA")
        override val id: UInt get() = codec.id

        override val crcExtra: Byte get() = codec.crcExtra

        override fun deserialize(bytes: ByteArray): CameraCaptureStatus = codec.deserialize(bytes)

        fun builder(builderAction: Builder.() -> Unit): CameraCaptureStatus = Builder().apply(builderAction).build()

        operator fun invoke(builderAction: Builder.() -> Unit): CameraCaptureStatus = builder(builderAction)
    }
}
