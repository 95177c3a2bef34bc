// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink field layout).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavMessage
import com.divpundir.mavlink.definitions.MessageCodec

/**
 * MAVLink message LOG_REQUEST_DATA (id 119).
 * Properties keep the definition's field order; the id, CRC extra and wire layout are taken at run time from
 * [io.dronefleet.mavlink.common.LogRequestData].
 */
data class LogRequestData(
    @get:JvmName("getTargetSystem")
    val targetSystem: UByte = 0u,
    @get:JvmName("getTargetComponent")
    val targetComponent: UByte = 0u,
    @get:JvmName("getId")
    val id: UShort = 0u,
    @get:JvmName("getOfs")
    val ofs: UInt = 0u,
    @get:JvmName("getCount")
    val count: UInt = 0u,
) : MavMessage<LogRequestData> {
    override val instanceCompanion: MavMessage.MavCompanion<LogRequestData> get() = Companion

    override fun serializeV1(): ByteArray = codec.serializeV1(this)

    override fun serializeV2(): ByteArray = codec.serializeV2(this)

    class Builder {
        @get:JvmName("getTargetSystem")
        @set:JvmName("setTargetSystem")
        var targetSystem: UByte = 0u
        @get:JvmName("getTargetComponent")
        @set:JvmName("setTargetComponent")
        var targetComponent: UByte = 0u
        @get:JvmName("getId")
        @set:JvmName("setId")
        var id: UShort = 0u
        @get:JvmName("getOfs")
        @set:JvmName("setOfs")
        var ofs: UInt = 0u
        @get:JvmName("getCount")
        @set:JvmName("setCount")
        var count: UInt = 0u

        fun build(): LogRequestData = LogRequestData(
            targetSystem = targetSystem,
            targetComponent = targetComponent,
            id = id,
            ofs = ofs,
            count = count,
        )
    }

    companion object : MavMessage.MavCompanion<LogRequestData> {
        @Suppress("DEPRECATION")
        private val codec = MessageCodec(
            io.dronefleet.mavlink.common.LogRequestData::class.java,
            LogRequestData::class.java,
            Builder::class.java,
            { (it as Builder).build() },
        )

        /**
         * In the library, this companion declares the message id and CRC extra as fixed constants
         * and encodes and decodes the fields itself. This stub instead reads the id and CRC extra
         * through the shared codec each time and hands the wire work to that codec.
         */
        @Suppress("INAPPLICABLE_JVM_NAME")
        @get:JvmName("getId_pVg5ArA")
        override val id: UInt get() = codec.id

        override val crcExtra: Byte get() = codec.crcExtra

        override fun deserialize(bytes: ByteArray): LogRequestData = codec.deserialize(bytes)

        fun builder(builderAction: Builder.() -> Unit): LogRequestData = Builder().apply(builderAction).build()

        operator fun invoke(builderAction: Builder.() -> Unit): LogRequestData = builder(builderAction)
    }
}
