// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink field layout).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavEnumValue
import com.divpundir.mavlink.api.MavMessage
import com.divpundir.mavlink.definitions.MessageCodec

/**
 * MAVLink message CAMERA_SETTINGS (id 260).
 * Properties keep the definition's field order; the id, CRC extra and wire layout are taken at run time from
 * [io.dronefleet.mavlink.common.CameraSettings].
 */
data class CameraSettings(
    @get:JvmName("getTimeBootMs")
    val timeBootMs: UInt = 0u,
    val modeId: MavEnumValue<CameraMode> = MavEnumValue.fromValue(0u),
    val zoomlevel: Float = 0F,
    val focuslevel: Float = 0F,
) : MavMessage<CameraSettings> {
    override val instanceCompanion: MavMessage.MavCompanion<CameraSettings> get() = Companion

    override fun serializeV1(): ByteArray = codec.serializeV1(this)

    override fun serializeV2(): ByteArray = codec.serializeV2(this)

    class Builder {
        @get:JvmName("getTimeBootMs")
        @set:JvmName("setTimeBootMs")
        var timeBootMs: UInt = 0u
        var modeId: MavEnumValue<CameraMode> = MavEnumValue.fromValue(0u)
        var zoomlevel: Float = 0F
        var focuslevel: Float = 0F

        fun build(): CameraSettings = CameraSettings(
            timeBootMs = timeBootMs,
            modeId = modeId,
            zoomlevel = zoomlevel,
            focuslevel = focuslevel,
        )
    }

    companion object : MavMessage.MavCompanion<CameraSettings> {
        /**
         * Unlike the library, whose companion holds the id and CRC extra as constants, this stub
         * reads both from this codec and hands it all encoding.
         */
        @Suppress("DEPRECATION")
        private val codec = MessageCodec(
            io.dronefleet.mavlink.common.CameraSettings::class.java,
            CameraSettings::class.java,
            Builder::class.java,
            { (it as Builder).build() },
        )

        @Suppress("INAPPLICABLE_JVM_NAME")
        @get:JvmName("getId_pVg5ArA")
        override val id: UInt get() = codec.id

        override val crcExtra: Byte get() = codec.crcExtra

        override fun deserialize(bytes: ByteArray): CameraSettings = codec.deserialize(bytes)

        fun builder(builderAction: Builder.() -> Unit): CameraSettings = Builder().apply(builderAction).build()

        operator fun invoke(builderAction: Builder.() -> Unit): CameraSettings = builder(builderAction)
    }
}
