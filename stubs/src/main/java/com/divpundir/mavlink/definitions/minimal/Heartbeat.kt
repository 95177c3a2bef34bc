// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink field layout).
package com.divpundir.mavlink.definitions.minimal

import com.divpundir.mavlink.api.MavBitmaskValue
import com.divpundir.mavlink.api.MavEnumValue
import com.divpundir.mavlink.api.MavMessage
import com.divpundir.mavlink.definitions.MessageCodec

/**
 * MAVLink message HEARTBEAT (id 0).
 * Properties keep the definition's field order; the id, CRC extra and wire layout are taken at run time from
 * [io.dronefleet.mavlink.minimal.Heartbeat].
 */
data class Heartbeat(
    val type: MavEnumValue<MavType> = MavEnumValue.fromValue(0u),
    val autopilot: MavEnumValue<MavAutopilot> = MavEnumValue.fromValue(0u),
    val baseMode: MavBitmaskValue<MavModeFlag> = MavBitmaskValue.fromValue(0u),
    @get:JvmName("getCustomMode")
    val customMode: UInt = 0u,
    val systemStatus: MavEnumValue<MavState> = MavEnumValue.fromValue(0u),
    @get:JvmName("getMavlinkVersion")
    val mavlinkVersion: UByte = 0u,
) : MavMessage<Heartbeat> {
    override val instanceCompanion: MavMessage.MavCompanion<Heartbeat> get() = Companion

    override fun serializeV1(): ByteArray = codec.serializeV1(this)

    override fun serializeV2(): ByteArray = codec.serializeV2(this)

    class Builder {
        var type: MavEnumValue<MavType> = MavEnumValue.fromValue(0u)
        var autopilot: MavEnumValue<MavAutopilot> = MavEnumValue.fromValue(0u)
        var baseMode: MavBitmaskValue<MavModeFlag> = MavBitmaskValue.fromValue(0u)
        @get:JvmName("getCustomMode")
        @set:JvmName("setCustomMode")
        var customMode: UInt = 0u
        var systemStatus: MavEnumValue<MavState> = MavEnumValue.fromValue(0u)
        @get:JvmName("getMavlinkVersion")
        @set:JvmName("setMavlinkVersion")
        var mavlinkVersion: UByte = 0u

        fun build(): Heartbeat = Heartbeat(
            type = type,
            autopilot = autopilot,
            baseMode = baseMode,
            customMode = customMode,
            systemStatus = systemStatus,
            mavlinkVersion = mavlinkVersion,
        )
    }

    companion object : MavMessage.MavCompanion<Heartbeat> {
        @Suppress("DEPRECATION")
        private val codec = MessageCodec(
            io.dronefleet.mavlink.minimal.Heartbeat::class.java,
            Heartbeat::class.java,
            Builder::class.java,
            { (it as Builder).build() },
        )

        /**
         * mavlink-kotlin declares id and crcExtra as fixed constants in the companion, but in this
         * stub both getters read them from the codec on every access.
         */
        @Suppress("INAPPLICABLE_JVM_NAME")
        @get:JvmName("getId_pVg5ArA")
        override val id: UInt get() = codec.id

        override val crcExtra: Byte get() = codec.crcExtra

        override fun deserialize(bytes: ByteArray): Heartbeat = codec.deserialize(bytes)

        fun builder(builderAction: Builder.() -> Unit): Heartbeat = Builder().apply(builderAction).build()

        operator fun invoke(builderAction: Builder.() -> Unit): Heartbeat = builder(builderAction)
    }
}
