// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink field layout).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavMessage
import com.divpundir.mavlink.definitions.MessageCodec

/**
 * MAVLink message PARAM_REQUEST_READ (id 20).
 * Properties keep the definition's field order; the id, CRC extra and wire layout are taken at run time from
 * [io.dronefleet.mavlink.common.ParamRequestRead].
 */
data class ParamRequestRead(
    @get:JvmName("getTargetSystem")
    val targetSystem: UByte = 0u,
    @get:JvmName("getTargetComponent")
    val targetComponent: UByte = 0u,
    val paramId: String = "",
    val paramIndex: Short = 0,
) : MavMessage<ParamRequestRead> {
    override val instanceCompanion: MavMessage.MavCompanion<ParamRequestRead> get() = Companion

    /**
     * mavlink-kotlin writes each field itself into the payload, while this stub hands the whole
     * message to the companion's shared codec for both V1 and V2.
     */
    override fun serializeV1(): ByteArray = codec.serializeV1(this)

    override fun serializeV2(): ByteArray = codec.serializeV2(this)

    class Builder {
        @get:JvmName("getTargetSystem")
        @set:JvmName("setTargetSystem")
        var targetSystem: UByte = 0u
        @get:JvmName("getTargetComponent")
        @set:JvmName("setTargetComponent")
        var targetComponent: UByte = 0u
        var paramId: String = ""
        var paramIndex: Short = 0

        fun build(): ParamRequestRead = ParamRequestRead(
            targetSystem = targetSystem,
            targetComponent = targetComponent,
            paramId = paramId,
            paramIndex = paramIndex,
        )
    }

    companion object : MavMessage.MavCompanion<ParamRequestRead> {
        @Suppress("DEPRECATION")
        private val codec = MessageCodec(
            io.dronefleet.mavlink.common.ParamRequestRead::class.java,
            ParamRequestRead::class.java,
            Builder::class.java,
            { (it as Builder).build() },
        )

        /**
         * mavlink-kotlin holds id and crcExtra as constants of the companion, while this stub's
         * getters ask the codec on every access.
         */
        @Suppress("INAPPLICABLE_JVM_NAME")
        @get:JvmName("getId_pVg5ArA")
        override val id: UInt get() = codec.id

        override val crcExtra: Byte get() = codec.crcExtra

        override fun deserialize(bytes: ByteArray): ParamRequestRead = codec.deserialize(bytes)

        fun builder(builderAction: Builder.() -> Unit): ParamRequestRead = Builder().apply(builderAction).build()

        operator fun invoke(builderAction: Builder.() -> Unit): ParamRequestRead = builder(builderAction)
    }
}
