// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink field layout).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavMessage
import com.divpundir.mavlink.definitions.MessageCodec

/**
 * MAVLink message CAMERA_IMAGE_CAPTURED (id 263).
 * Properties keep the definition's field order; the id, CRC extra and wire layout are taken at run time from
 * [io.dronefleet.mavlink.common.CameraImageCaptured].
 */
data class CameraImageCaptured(
    @get:JvmName("getTimeBootMs")
    val timeBootMs: UInt = 0u,
    @get:JvmName("getTimeUtc")
    val timeUtc: ULong = 0uL,
    @get:JvmName("getCameraId")
    val cameraId: UByte = 0u,
    val lat: Int = 0,
    val lon: Int = 0,
    val alt: Int = 0,
    val relativeAlt: Int = 0,
    val q: List<Float> = emptyList(),
    val imageIndex: Int = 0,
    val captureResult: Byte = 0,
    val fileUrl: String = "",
) : MavMessage<CameraImageCaptured> {
    override val instanceCompanion: MavMessage.MavCompanion<CameraImageCaptured> get() = Companion

    override fun serializeV1(): ByteArray = codec.serializeV1(this)

    override fun serializeV2(): ByteArray = codec.serializeV2(this)

    class Builder {
        @get:JvmName("getTimeBootMs")
        @set:JvmName("setTimeBootMs")
        var timeBootMs: UInt = 0u
        @get:JvmName("getTimeUtc")
        @set:JvmName("setTimeUtc")
        var timeUtc: ULong = 0uL
        @get:JvmName("getCameraId")
        @set:JvmName("setCameraId")
        var cameraId: UByte = 0u
        var lat: Int = 0
        var lon: Int = 0
        var alt: Int = 0
        var relativeAlt: Int = 0
        var q: List<Float> = emptyList()
        var imageIndex: Int = 0
        var captureResult: Byte = 0
        var fileUrl: String = ""

        fun build(): CameraImageCaptured = CameraImageCaptured(
            timeBootMs = timeBootMs,
            timeUtc = timeUtc,
            cameraId = cameraId,
            lat = lat,
            lon = lon,
            alt = alt,
            relativeAlt = relativeAlt,
            q = q,
            imageIndex = imageIndex,
            captureResult = captureResult,
            fileUrl = fileUrl,
        )
    }

    companion object : MavMessage.MavCompanion<CameraImageCaptured> {
        /**
         * Unlike the library, whose generated companion holds the id and CRC extra as constants
         * and encodes each field in its own code, this stub reads both from this codec and hands
         * it all encoding.
         */
        @Suppress("DEPRECATION")
        private val codec = MessageCodec(
            io.dronefleet.mavlink.common.CameraImageCaptured::class.java,
            CameraImageCaptured::class.java,
            Builder::class.java,
            { (it as Builder).build() },
        )

        @Suppress("INAPPLICABLE_JVM_NAME")
        @get:JvmName("getId_pVg5ArA")
        override val id: UInt get() = codec.id

        override val crcExtra: Byte get() = codec.crcExtra

        override fun deserialize(bytes: ByteArray): CameraImageCaptured = codec.deserialize(bytes)

        fun builder(builderAction: Builder.() -> Unit): CameraImageCaptured = Builder().apply(builderAction).build()

        operator fun invoke(builderAction: Builder.() -> Unit): CameraImageCaptured = builder(builderAction)
    }
}
