// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink field layout).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavEnumValue
import com.divpundir.mavlink.api.MavMessage
import com.divpundir.mavlink.definitions.MessageCodec

/**
 * MAVLink message COMMAND_ACK (id 77).
 * Properties keep the definition's field order; the id, CRC extra and wire layout are taken at run time from
 * [io.dronefleet.mavlink.common.CommandAck].
 */
data class CommandAck(
    val command: MavEnumValue<MavCmd> = MavEnumValue.fromValue(0u),
    val result: MavEnumValue<MavResult> = MavEnumValue.fromValue(0u),
    @get:JvmName("getProgress")
    val progress: UByte = 0u,
    val resultParam2: Int = 0,
    @get:JvmName("getTargetSystem")
    val targetSystem: UByte = 0u,
    @get:JvmName("getTargetComponent")
    val targetComponent: UByte = 0u,
) : MavMessage<CommandAck> {
    override val instanceCompanion: MavMessage.MavCompanion<CommandAck> get() = Companion

    override fun serializeV1(): ByteArray = codec.serializeV1(this)

    override fun serializeV2(): ByteArray = codec.serializeV2(this)

    class Builder {
        var command: MavEnumValue<MavCmd> = MavEnumValue.fromValue(0u)
        var result: MavEnumValue<MavResult> = MavEnumValue.fromValue(0u)
        @get:JvmName("getProgress")
        @set:JvmName("setProgress")
        var progress: UByte = 0u
        var resultParam2: Int = 0
        @get:JvmName("getTargetSystem")
        @set:JvmName("setTargetSystem")
        var targetSystem: UByte = 0u
        @get:JvmName("getTargetComponent")
        @set:JvmName("setTargetComponent")
        var targetComponent: UByte = 0u

        fun build(): CommandAck = CommandAck(
            command = command,
            result = result,
            progress = progress,
            resultParam2 = resultParam2,
            targetSystem = targetSystem,
            targetComponent = targetComponent,
        )
    }

    companion object : MavMessage.MavCompanion<CommandAck> {
        /**
         * Unlike the library, whose generated companion holds the id and CRC extra as constants
         * and encodes each field in its own code, this stub reads both from this codec and hands
         * it all encoding.
         */
        @Suppress("DEPRECATION")
        private val codec = MessageCodec(
            io.dronefleet.mavlink.common.CommandAck::class.java,
            CommandAck::class.java,
            Builder::class.java,
            { (it as Builder).build() },
        )

        @Suppress("INAPPLICABLE_JVM_NAME")
        @get:JvmName("getId_pVg5ArA")
        override val id: UInt get() = codec.id

        override val crcExtra: Byte get() = codec.crcExtra

        override fun deserialize(bytes: ByteArray): CommandAck = codec.deserialize(bytes)

        fun builder(builderAction: Builder.() -> Unit): CommandAck = Builder().apply(builderAction).build()

        operator fun invoke(builderAction: Builder.() -> Unit): CommandAck = builder(builderAction)
    }
}
