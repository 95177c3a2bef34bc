// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink field layout).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavMessage
import com.divpundir.mavlink.definitions.MessageCodec

/**
 * MAVLink message GPS_RTCM_DATA (id 233).
 * Properties keep the definition's field order; the id, CRC extra and wire layout are taken at run time from
 * [io.dronefleet.mavlink.common.GpsRtcmData].
 */
data class GpsRtcmData(
    @get:JvmName("getFlags")
    val flags: UByte = 0u,
    @get:JvmName("getLen")
    val len: UByte = 0u,
    val data: List<UByte> = emptyList(),
) : MavMessage<GpsRtcmData> {
    override val instanceCompanion: MavMessage.MavCompanion<GpsRtcmData> get() = Companion

    override fun serializeV1(): ByteArray = codec.serializeV1(this)

    override fun serializeV2(): ByteArray = codec.serializeV2(this)

    class Builder {
        @get:JvmName("getFlags")
        @set:JvmName("setFlags")
        var flags: UByte = 0u
        @get:JvmName("getLen")
        @set:JvmName("setLen")
        var len: UByte = 0u
        var data: List<UByte> = emptyList()

        fun build(): GpsRtcmData = GpsRtcmData(
            flags = flags,
            len = len,
            data = data,
        )
    }

    companion object : MavMessage.MavCompanion<GpsRtcmData> {
        @Suppress("DEPRECATION")
        private val codec = MessageCodec(
            io.dronefleet.mavlink.common.GpsRtcmData::class.java,
            GpsRtcmData::class.java,
            Builder::class.java,
            { (it as Builder).build() },
        )

        @Suppress("INAPPLICABLE_JVM_NAME")
        @get:JvmName("getId_pVg5ArA")
        override val id: UInt get() = codec.id

        override val crcExtra: Byte get() = codec.crcExtra

        override fun deserialize(bytes: ByteArray): GpsRtcmData = codec.deserialize(bytes)

        fun builder(builderAction: Builder.() -> Unit): GpsRtcmData = Builder().apply(builderAction).build()

        operator fun invoke(builderAction: Builder.() -> Unit): GpsRtcmData = builder(builderAction)
    }
}
