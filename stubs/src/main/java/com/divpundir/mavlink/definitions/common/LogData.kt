// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink field layout).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavMessage
import com.divpundir.mavlink.definitions.MessageCodec

/**
 * MAVLink message LOG_DATA (id 120).
 * Properties keep the definition's field order; the id, CRC extra and wire layout are taken at run time from
 * [io.dronefleet.mavlink.common.LogData].
 */
data class LogData(
    @get:JvmName("getId")
    val id: UShort = 0u,
    @get:JvmName("getOfs")
    val ofs: UInt = 0u,
    @get:JvmName("getCount")
    val count: UByte = 0u,
    val data: List<UByte> = emptyList(),
) : MavMessage<LogData> {
    override val instanceCompanion: MavMessage.MavCompanion<LogData> get() = Companion

    override fun serializeV1(): ByteArray = codec.serializeV1(this)

    override fun serializeV2(): ByteArray = codec.serializeV2(this)

    class Builder {
        @get:JvmName("getId")
        @set:JvmName("setId")
        var id: UShort = 0u
        @get:JvmName("getOfs")
        @set:JvmName("setOfs")
        var ofs: UInt = 0u
        @get:JvmName("getCount")
        @set:JvmName("setCount")
        var count: UByte = 0u
        var data: List<UByte> = emptyList()

        fun build(): LogData = LogData(
            id = id,
            ofs = ofs,
            count = count,
            data = data,
        )
    }

    companion object : MavMessage.MavCompanion<LogData> {
        @Suppress("DEPRECATION")
        private val codec = MessageCodec(
            io.dronefleet.mavlink.common.LogData::class.java,
            LogData::class.java,
            Builder::class.java,
            { (it as Builder).build() },
        )

        @Suppress("INAPPLICABLE_JVM_NAME")
        @get:JvmName("getId_pVg5ArA")
        override val id: UInt get() = codec.id

        override val crcExtra: Byte get() = codec.crcExtra

        override fun deserialize(bytes: ByteArray): LogData = codec.deserialize(bytes)

        fun builder(builderAction: Builder.() -> Unit): LogData = Builder().apply(builderAction).build()

        operator fun invoke(builderAction: Builder.() -> Unit): LogData = builder(builderAction)
    }
}
