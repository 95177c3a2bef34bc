// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink field layout).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavEnumValue
import com.divpundir.mavlink.api.MavMessage
import com.divpundir.mavlink.definitions.MessageCodec

/**
 * MAVLink message COMMAND_LONG (id 76).
 * Properties keep the definition's field order; the id, CRC extra and wire layout are taken at run time from
 * [io.dronefleet.mavlink.common.CommandLong].
 */
data class CommandLong(
    @get:JvmName("getTargetSystem")
    val targetSystem: UByte = 0u,
    @get:JvmName("getTargetComponent")
    val targetComponent: UByte = 0u,
    val command: MavEnumValue<MavCmd> = MavEnumValue.fromValue(0u),
    @get:JvmName("getConfirmation")
    val confirmation: UByte = 0u,
    val param1: Float = 0F,
    val param2: Float = 0F,
    val param3: Float = 0F,
    val param4: Float = 0F,
    val param5: Float = 0F,
    val param6: Float = 0F,
    val param7: Float = 0F,
) : MavMessage<CommandLong> {
    override val instanceCompanion: MavMessage.MavCompanion<CommandLong> get() = Companion

    override fun serializeV1(): ByteArray = codec.serializeV1(this)

    override fun serializeV2(): ByteArray = codec.serializeV2(this)

    class Builder {
        @get:JvmName("getTargetSystem")
        @set:JvmName("setTargetSystem")
        var targetSystem: UByte = 0u
        @get:JvmName("getTargetComponent")
        @set:JvmName("setTargetComponent")
        var targetComponent: UByte = 0u
        var command: MavEnumValue<MavCmd> = MavEnumValue.fromValue(0u)
        @get:JvmName("getConfirmation")
        @set:JvmName("setConfirmation")
        var confirmation: UByte = 0u
        var param1: Float = 0F
        var param2: Float = 0F
        var param3: Float = 0F
        var param4: Float = 0F
        var param5: Float = 0F
        var param6: Float = 0F
        var param7: Float = 0F

        fun build(): CommandLong = CommandLong(
            targetSystem = targetSystem,
            targetComponent = targetComponent,
            command = command,
            confirmation = confirmation,
            param1 = param1,
            param2 = param2,
            param3 = param3,
            param4 = param4,
            param5 = param5,
            param6 = param6,
            param7 = param7,
        )
    }

    companion object : MavMessage.MavCompanion<CommandLong> {
        @Suppress("DEPRECATION")
        private val codec = MessageCodec(
            io.dronefleet.mavlink.common.CommandLong::class.java,
            CommandLong::class.java,
            Builder::class.java,
            { (it as Builder).build() },
        )

        @Suppress("INAPPLICABLE_JVM_NAME")
        @get:JvmName("getId_pVg5ArA")
        override val id: UInt get() = codec.id

        override val crcExtra: Byte get() = codec.crcExtra

        override fun deserialize(bytes: ByteArray): CommandLong = codec.deserialize(bytes)

        fun builder(builderAction: Builder.() -> Unit): CommandLong = Builder().apply(builderAction).build()

        operator fun invoke(builderAction: Builder.() -> Unit): CommandLong = builder(builderAction)
    }
}
