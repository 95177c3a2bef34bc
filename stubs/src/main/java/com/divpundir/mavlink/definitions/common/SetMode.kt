// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink field layout).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavEnumValue
import com.divpundir.mavlink.api.MavMessage
import com.divpundir.mavlink.definitions.MessageCodec

/**
 * MAVLink message SET_MODE (id 11).
 * Properties keep the definition's field order; the id, CRC extra and wire layout are taken at run time from
 * [io.dronefleet.mavlink.common.SetMode].
 */
data class SetMode(
    @get:JvmName("getTargetSystem")
    val targetSystem: UByte = 0u,
    @get:JvmName("getBaseMode")
    val baseMode: MavEnumValue<MavMode> = MavEnumValue.fromValue(0u),
    @get:JvmName("getCustomMode")
    val customMode: UInt = 0u,
) : MavMessage<SetMode> {
    override val instanceCompanion: MavMessage.MavCompanion<SetMode> get() = Companion

    /**
     * This stub hands encoding to the shared codec, unlike mavlink-kotlin, which writes each field
     * itself.
     */
    override fun serializeV1(): ByteArray = codec.serializeV1(this)

    override fun serializeV2(): ByteArray = codec.serializeV2(this)

    class Builder {
        @get:JvmName("getTargetSystem")
        @set:JvmName("setTargetSystem")
        var targetSystem: UByte = 0u
        @get:JvmName("getBaseMode")
        @set:JvmName("setBaseMode")
        var baseMode: MavEnumValue<MavMode> = MavEnumValue.fromValue(0u)
        @get:JvmName("getCustomMode")
        @set:JvmName("setCustomMode")
        var customMode: UInt = 0u

        fun build(): SetMode = SetMode(
            targetSystem = targetSystem,
            baseMode = baseMode,
            customMode = customMode,
        )
    }

    companion object : MavMessage.MavCompanion<SetMode> {
        @Suppress("DEPRECATION")
        private val codec = MessageCodec(
            io.dronefleet.mavlink.common.SetMode::class.java,
            SetMode::class.java,
            Builder::class.java,
            { (it as Builder).build() },
        )

        /**
         * This stub takes the id and the CRC extra from the codec rather than holding fixed values
         * as mavlink-kotlin does.
         */
        @Suppress("INAPPLICABLE_JVM_NAME")
        @get:JvmName("getId_pVg5ArA")
        override val id: UInt get() = codec.id

        override val crcExtra: Byte get() = codec.crcExtra

        override fun deserialize(bytes: ByteArray): SetMode = codec.deserialize(bytes)

        fun builder(builderAction: Builder.() -> Unit): SetMode = Builder().apply(builderAction).build()

        operator fun invoke(builderAction: Builder.() -> Unit): SetMode = builder(builderAction)
    }
}
