// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink field layout).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavMessage
import com.divpundir.mavlink.definitions.MessageCodec

/**
 * MAVLink message LOG_ENTRY (id 118).
 * Properties keep the definition's field order; the id, CRC extra and wire layout are taken at run time from
 * [io.dronefleet.mavlink.common.LogEntry].
 */
data class LogEntry(
    @get:JvmName("getId")
    val id: UShort = 0u,
    @get:JvmName("getNumLogs")
    val numLogs: UShort = 0u,
    @get:JvmName("getLastLogNum")
    val lastLogNum: UShort = 0u,
    @get:JvmName("getTimeUtc")
    val timeUtc: UInt = 0u,
    @get:JvmName("getSize")
    val size: UInt = 0u,
) : MavMessage<LogEntry> {
    override val instanceCompanion: MavMessage.MavCompanion<LogEntry> get() = Companion

    override fun serializeV1(): ByteArray = codec.serializeV1(this)

    override fun serializeV2(): ByteArray = codec.serializeV2(this)

    class Builder {
        @get:JvmName("getId")
        @set:JvmName("setId")
        var id: UShort = 0u
        @get:JvmName("getNumLogs")
        @set:JvmName("setNumLogs")
        var numLogs: UShort = 0u
        @get:JvmName("getLastLogNum")
        @set:JvmName("setLastLogNum")
        var lastLogNum: UShort = 0u
        @get:JvmName("getTimeUtc")
        @set:JvmName("setTimeUtc")
        var timeUtc: UInt = 0u
        @get:JvmName("getSize")
        @set:JvmName("setSize")
        var size: UInt = 0u

        fun build(): LogEntry = LogEntry(
            id = id,
            numLogs = numLogs,
            lastLogNum = lastLogNum,
            timeUtc = timeUtc,
            size = size,
        )
    }

    companion object : MavMessage.MavCompanion<LogEntry> {
        @Suppress("DEPRECATION")
        private val codec = MessageCodec(
            io.dronefleet.mavlink.common.LogEntry::class.java,
            LogEntry::class.java,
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

        override fun deserialize(bytes: ByteArray): LogEntry = codec.deserialize(bytes)

        fun builder(builderAction: Builder.() -> Unit): LogEntry = Builder().apply(builderAction).build()

        operator fun invoke(builderAction: Builder.() -> Unit): LogEntry = builder(builderAction)
    }
}
