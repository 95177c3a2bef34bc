// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink field layout).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavEnumValue
import com.divpundir.mavlink.api.MavMessage
import com.divpundir.mavlink.definitions.MessageCodec

/**
 * MAVLink message EXTENDED_SYS_STATE (id 245).
 * Properties keep the definition's field order; the id, CRC extra and wire layout are taken at run time from
 * [io.dronefleet.mavlink.common.ExtendedSysState].
 */
data class ExtendedSysState(
    val vtolState: MavEnumValue<MavVtolState> = MavEnumValue.fromValue(0u),
    val landedState: MavEnumValue<MavLandedState> = MavEnumValue.fromValue(0u),
) : MavMessage<ExtendedSysState> {
    override val instanceCompanion: MavMessage.MavCompanion<ExtendedSysState> get() = Companion

    override fun serializeV1(): ByteArray = codec.serializeV1(this)

    override fun serializeV2(): ByteArray = codec.serializeV2(this)

    class Builder {
        var vtolState: MavEnumValue<MavVtolState> = MavEnumValue.fromValue(0u)
        var landedState: MavEnumValue<MavLandedState> = MavEnumValue.fromValue(0u)

        fun build(): ExtendedSysState = ExtendedSysState(
            vtolState = vtolState,
            landedState = landedState,
        )
    }

    companion object : MavMessage.MavCompanion<ExtendedSysState> {
        @Suppress("DEPRECATION")
        private val codec = MessageCodec(
            io.dronefleet.mavlink.common.ExtendedSysState::class.java,
            ExtendedSysState::class.java,
            Builder::class.java,
            { (it as Builder).build() },
        )

        @Suppress("INAPPLICABLE_JVM_NAME")
        @get:JvmName("getId_pVg5ArA")
        override val id: UInt get() = codec.id

        override val crcExtra: Byte get() = codec.crcExtra

        override fun deserialize(bytes: ByteArray): ExtendedSysState = codec.deserialize(bytes)

        fun builder(builderAction: Builder.() -> Unit): ExtendedSysState = Builder().apply(builderAction).build()

        operator fun invoke(builderAction: Builder.() -> Unit): ExtendedSysState = builder(builderAction)
    }
}
