// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink field layout).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavEnumValue
import com.divpundir.mavlink.api.MavMessage
import com.divpundir.mavlink.definitions.MessageCodec

/**
 * MAVLink message COMMAND_INT (id 75).
 * Properties keep the definition's field order; the id, CRC extra and wire layout are taken at run time from
 * [io.dronefleet.mavlink.common.CommandInt].
 */
data class CommandInt(
    @get:JvmName("getTargetSystem")
    val targetSystem: UByte = 0u,
    @get:JvmName("getTargetComponent")
    val targetComponent: UByte = 0u,
    val frame: MavEnumValue<MavFrame> = MavEnumValue.fromValue(0u),
    val command: MavEnumValue<MavCmd> = MavEnumValue.fromValue(0u),
    @get:JvmName("getCurrent")
    val current: UByte = 0u,
    @get:JvmName("getAutocontinue")
    val autocontinue: UByte = 0u,
    val param1: Float = 0F,
    val param2: Float = 0F,
    val param3: Float = 0F,
    val param4: Float = 0F,
    val x: Int = 0,
    val y: Int = 0,
    val z: Float = 0F,
) : MavMessage<CommandInt> {
    override val instanceCompanion: MavMessage.MavCompanion<CommandInt> get() = Companion

    override fun serializeV1(): ByteArray = codec.serializeV1(this)

    override fun serializeV2(): ByteArray = codec.serializeV2(this)

    class Builder {
        @get:JvmName("getTargetSystem")
        @set:JvmName("setTargetSystem")
        var targetSystem: UByte = 0u
        @get:JvmName("getTargetComponent")
        @set:JvmName("setTargetComponent")
        var targetComponent: UByte = 0u
        var frame: MavEnumValue<MavFrame> = MavEnumValue.fromValue(0u)
        var command: MavEnumValue<MavCmd> = MavEnumValue.fromValue(0u)
        @get:JvmName("getCurrent")
        @set:JvmName("setCurrent")
        var current: UByte = 0u
        @get:JvmName("getAutocontinue")
        @set:JvmName("setAutocontinue")
        var autocontinue: UByte = 0u
        var param1: Float = 0F
        var param2: Float = 0F
        var param3: Float = 0F
        var param4: Float = 0F
        var x: Int = 0
        var y: Int = 0
        var z: Float = 0F

        fun build(): CommandInt = CommandInt(
            targetSystem = targetSystem,
            targetComponent = targetComponent,
            frame = frame,
            command = command,
            current = current,
            autocontinue = autocontinue,
            param1 = param1,
            param2 = param2,
            param3 = param3,
            param4 = param4,
            x = x,
            y = y,
            z = z,
        )
    }

    companion object : MavMessage.MavCompanion<CommandInt> {
        @Suppress("DEPRECATION")
        private val codec = MessageCodec(
            io.dronefleet.mavlink.common.CommandInt::class.java,
            CommandInt::class.java,
            Builder::class.java,
            { (it as Builder).build() },
        )

        @Suppress("INAPPLICABLE_JVM_NAME")
        @get:JvmName("getId_pVg5ArA")
        override val id: UInt get() = codec.id

        override val crcExtra: Byte get() = codec.crcExtra

        override fun deserialize(bytes: ByteArray): CommandInt = codec.deserialize(bytes)

        fun builder(builderAction: Builder.() -> Unit): CommandInt = Builder().apply(builderAction).build()

        operator fun invoke(builderAction: Builder.() -> Unit): CommandInt = builder(builderAction)
    }
}
