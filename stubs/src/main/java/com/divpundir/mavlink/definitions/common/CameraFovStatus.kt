// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink field layout).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavMessage
import com.divpundir.mavlink.definitions.MessageCodec

/**
 * MAVLink message CAMERA_FOV_STATUS (id 271).
 * Properties keep the definition's field order; the id, CRC extra and wire layout are taken at run time from
 * [io.dronefleet.mavlink.common.CameraFovStatus].
 */
data class CameraFovStatus(
    @get:JvmName("getTimeBootMs")
    val timeBootMs: UInt = 0u,
    val latCamera: Int = 0,
    val lonCamera: Int = 0,
    val altCamera: Int = 0,
    val latImage: Int = 0,
    val lonImage: Int = 0,
    val altImage: Int = 0,
    val q: List<Float> = emptyList(),
    val hfov: Float = 0F,
    val vfov: Float = 0F,
) : MavMessage<CameraFovStatus> {
    override val instanceCompanion: MavMessage.MavCompanion<CameraFovStatus> get() = Companion

    override fun serializeV1(): ByteArray = codec.serializeV1(this)

    override fun serializeV2(): ByteArray = codec.serializeV2(this)

    class Builder {
        @get:JvmName("getTimeBootMs")
        @set:JvmName("setTimeBootMs")
        var timeBootMs: UInt = 0u
        var latCamera: Int = 0
        var lonCamera: Int = 0
        var altCamera: Int = 0
        var latImage: Int = 0
        var lonImage: Int = 0
        var altImage: Int = 0
        var q: List<Float> = emptyList()
        var hfov: Float = 0F
        var vfov: Float = 0F

        fun build(): CameraFovStatus = CameraFovStatus(
            timeBootMs = timeBootMs,
            latCamera = latCamera,
            lonCamera = lonCamera,
            altCamera = altCamera,
            latImage = latImage,
            lonImage = lonImage,
            altImage = altImage,
            q = q,
            hfov = hfov,
            vfov = vfov,
        )
    }

    companion object : MavMessage.MavCompanion<CameraFovStatus> {
        /**
         * Unlike the library, whose generated companion holds the id and CRC extra as constants
         * and encodes each field in its own code, this stub reads both from this codec and hands
         * it all encoding.
         */
        @Suppress("DEPRECATION")
        private val codec = MessageCodec(
            io.dronefleet.mavlink.common.CameraFovStatus::class.java,
            CameraFovStatus::class.java,
            Builder::class.java,
            { (it as Builder).build() },
        )

        @Suppress("INAPPLICABLE_JVM_NAME")
        @get:JvmName("getId_pVg5ArA")
        override val id: UInt get() = codec.id

        override val crcExtra: Byte get() = codec.crcExtra

        override fun deserialize(bytes: ByteArray): CameraFovStatus = codec.deserialize(bytes)

        fun builder(builderAction: Builder.() -> Unit): CameraFovStatus = Builder().apply(builderAction).build()

        operator fun invoke(builderAction: Builder.() -> Unit): CameraFovStatus = builder(builderAction)
    }
}
