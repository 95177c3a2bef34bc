// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink field layout).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavMessage
import com.divpundir.mavlink.definitions.MessageCodec

/**
 * MAVLink message LOG_REQUEST_END (id 122).
 * Properties keep the definition's field order; the id, CRC extra and wire layout are taken at run time from
 * [io.dronefleet.mavlink.common.LogRequestEnd].
 */
data class LogRequestEnd(
    @get:JvmName("getTargetSystem")
    val targetSystem: UByte = 0u,
    @get:JvmName("getTargetComponent")
    val targetComponent: UByte = 0u,
) : MavMessage<LogRequestEnd> {
    override val instanceCompanion: MavMessage.MavCompanion<LogRequestEnd> get() = Companion

    override fun serializeV1(): ByteArray = codec.serializeV1(this)

    override fun serializeV2(): ByteArray = codec.serializeV2(this)

    class Builder {
        @get:JvmName("getTargetSystem")
        @set:JvmName("setTargetSystem")
        var targetSystem: UByte = 0u
        @get:JvmName("getTargetComponent")
        @set:JvmName("setTargetComponent")
        var targetComponent: UByte = 0u

        fun build(): LogRequestEnd = LogRequestEnd(
            targetSystem = targetSystem,
            targetComponent = targetComponent,
        )
    }

    companion object : MavMessage.MavCompanion<LogRequestEnd> {
        @Suppress("DEPRECATION")
        private val codec = MessageCodec(
            io.dronefleet.mavlink.common.LogRequestEnd::class.java,
            LogRequestEnd::class.java,
            Builder::class.java,
            { (it as Builder).build() },
        )

        @Suppress("INAPPLICABLE_JVM_NAME")
        @get:JvmName("getId_pVg5ArA")
        override val id: UInt get() = codec.id

        override val crcExtra: Byte get() = codec.crcExtra

        override fun deserialize(bytes: ByteArray): LogRequestEnd = codec.deserialize(bytes)

        fun builder(builderAction: Builder.() -> Unit): LogRequestEnd = Builder().apply(builderAction).build()

        operator fun invoke(builderAction: Builder.() -> Unit): LogRequestEnd = builder(builderAction)
    }
}
