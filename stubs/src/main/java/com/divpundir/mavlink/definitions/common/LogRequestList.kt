// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink field layout).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavMessage
import com.divpundir.mavlink.definitions.MessageCodec

/**
 * MAVLink message LOG_REQUEST_LIST (id 117).
 * Properties keep the definition's field order; the id, CRC extra and wire layout are taken at run time from
 * [io.dronefleet.mavlink.common.LogRequestList].
 */
data class LogRequestList(
    @get:JvmName("getTargetSystem")
    val targetSystem: UByte = 0u,
    @get:JvmName("getTargetComponent")
    val targetComponent: UByte = 0u,
    @get:JvmName("getStart")
    val start: UShort = 0u,
    @get:JvmName("getEnd")
    val end: UShort = 0u,
) : MavMessage<LogRequestList> {
    override val instanceCompanion: MavMessage.MavCompanion<LogRequestList> get() = Companion

    override fun serializeV1(): ByteArray = codec.serializeV1(this)

    override fun serializeV2(): ByteArray = codec.serializeV2(this)

    class Builder {
        @get:JvmName("getTargetSystem")
        @set:JvmName("setTargetSystem")
        var targetSystem: UByte = 0u
        @get:JvmName("getTargetComponent")
        @set:JvmName("setTargetComponent")
        var targetComponent: UByte = 0u
        @get:JvmName("getStart")
        @set:JvmName("setStart")
        var start: UShort = 0u
        @get:JvmName("getEnd")
        @set:JvmName("setEnd")
        var end: UShort = 0u

        fun build(): LogRequestList = LogRequestList(
            targetSystem = targetSystem,
            targetComponent = targetComponent,
            start = start,
            end = end,
        )
    }

    companion object : MavMessage.MavCompanion<LogRequestList> {
        @Suppress("DEPRECATION")
        private val codec = MessageCodec(
            io.dronefleet.mavlink.common.LogRequestList::class.java,
            LogRequestList::class.java,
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

        override fun deserialize(bytes: ByteArray): LogRequestList = codec.deserialize(bytes)

        fun builder(builderAction: Builder.() -> Unit): LogRequestList = Builder().apply(builderAction).build()

        operator fun invoke(builderAction: Builder.() -> Unit): LogRequestList = builder(builderAction)
    }
}
