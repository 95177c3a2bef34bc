// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink field layout).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavEnumValue
import com.divpundir.mavlink.api.MavMessage
import com.divpundir.mavlink.definitions.MessageCodec

/**
 * MAVLink message PARAM_VALUE (id 22).
 * Properties keep the definition's field order; the id, CRC extra and wire layout are taken at run time from
 * [io.dronefleet.mavlink.common.ParamValue].
 */
data class ParamValue(
    val paramId: String = "",
    val paramValue: Float = 0F,
    val paramType: MavEnumValue<MavParamType> = MavEnumValue.fromValue(0u),
    @get:JvmName("getParamCount")
    val paramCount: UShort = 0u,
    @get:JvmName("getParamIndex")
    val paramIndex: UShort = 0u,
) : MavMessage<ParamValue> {
    override val instanceCompanion: MavMessage.MavCompanion<ParamValue> get() = Companion

    /**
     * mavlink-kotlin writes each field itself into the payload, while this stub passes the whole
     * message to the companion's codec for V1 and for V2.
     */
    override fun serializeV1(): ByteArray = codec.serializeV1(this)

    override fun serializeV2(): ByteArray = codec.serializeV2(this)

    class Builder {
        var paramId: String = ""
        var paramValue: Float = 0F
        var paramType: MavEnumValue<MavParamType> = MavEnumValue.fromValue(0u)
        @get:JvmName("getParamCount")
        @set:JvmName("setParamCount")
        var paramCount: UShort = 0u
        @get:JvmName("getParamIndex")
        @set:JvmName("setParamIndex")
        var paramIndex: UShort = 0u

        fun build(): ParamValue = ParamValue(
            paramId = paramId,
            paramValue = paramValue,
            paramType = paramType,
            paramCount = paramCount,
            paramIndex = paramIndex,
        )
    }

    companion object : MavMessage.MavCompanion<ParamValue> {
        @Suppress("DEPRECATION")
        private val codec = MessageCodec(
            io.dronefleet.mavlink.common.ParamValue::class.java,
            ParamValue::class.java,
            Builder::class.java,
            { (it as Builder).build() },
        )

        /**
         * mavlink-kotlin gives id and crcExtra as constants of the companion, while here both
         * getters fetch them from the codec on every access.
         */
        @Suppress("INAPPLICABLE_JVM_NAME")
        @get:JvmName("getId_pVg5ArA")
        override val id: UInt get() = codec.id

        override val crcExtra: Byte get() = codec.crcExtra

        override fun deserialize(bytes: ByteArray): ParamValue = codec.deserialize(bytes)

        fun builder(builderAction: Builder.() -> Unit): ParamValue = Builder().apply(builderAction).build()

        operator fun invoke(builderAction: Builder.() -> Unit): ParamValue = builder(builderAction)
    }
}
