// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink field layout).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavEnumValue
import com.divpundir.mavlink.api.MavMessage
import com.divpundir.mavlink.definitions.MessageCodec

/**
 * MAVLink message OPEN_DRONE_ID_BASIC_ID (id 12900).
 * Properties keep the definition's field order; the id, CRC extra and wire layout are taken at run time from
 * [io.dronefleet.mavlink.common.OpenDroneIdBasicId].
 */
data class OpenDroneIdBasicId(
    @get:JvmName("getTargetSystem")
    val targetSystem: UByte = 0u,
    @get:JvmName("getTargetComponent")
    val targetComponent: UByte = 0u,
    val idOrMac: List<UByte> = emptyList(),
    val idType: MavEnumValue<MavOdidIdType> = MavEnumValue.fromValue(0u),
    val uaType: MavEnumValue<MavOdidUaType> = MavEnumValue.fromValue(0u),
    val uasId: List<UByte> = emptyList(),
) : MavMessage<OpenDroneIdBasicId> {
    override val instanceCompanion: MavMessage.MavCompanion<OpenDroneIdBasicId> get() = Companion

    /**
     * mavlink-kotlin encodes each field itself into the payload bytes, while this stub hands the
     * whole message to the companion's shared codec for both V1 and V2.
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
        var idOrMac: List<UByte> = emptyList()
        var idType: MavEnumValue<MavOdidIdType> = MavEnumValue.fromValue(0u)
        var uaType: MavEnumValue<MavOdidUaType> = MavEnumValue.fromValue(0u)
        var uasId: List<UByte> = emptyList()

        fun build(): OpenDroneIdBasicId = OpenDroneIdBasicId(
            targetSystem = targetSystem,
            targetComponent = targetComponent,
            idOrMac = idOrMac,
            idType = idType,
            uaType = uaType,
            uasId = uasId,
        )
    }

    companion object : MavMessage.MavCompanion<OpenDroneIdBasicId> {
        @Suppress("DEPRECATION")
        private val codec = MessageCodec(
            io.dronefleet.mavlink.common.OpenDroneIdBasicId::class.java,
            OpenDroneIdBasicId::class.java,
            Builder::class.java,
            { (it as Builder).build() },
        )

        /**
         * mavlink-kotlin holds id and crcExtra as fixed constants, while in this stub both getters
         * ask the codec on every access.
         */
        @Suppress("INAPPLICABLE_JVM_NAME")
        @get:JvmName("getId_pVg5ArA")
        override val id: UInt get() = codec.id

        override val crcExtra: Byte get() = codec.crcExtra

        override fun deserialize(bytes: ByteArray): OpenDroneIdBasicId = codec.deserialize(bytes)

        fun builder(builderAction: Builder.() -> Unit): OpenDroneIdBasicId = Builder().apply(builderAction).build()

        operator fun invoke(builderAction: Builder.() -> Unit): OpenDroneIdBasicId = builder(builderAction)
    }
}
