// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink field layout).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavEnumValue
import com.divpundir.mavlink.api.MavMessage
import com.divpundir.mavlink.definitions.MessageCodec

/**
 * MAVLink message OPEN_DRONE_ID_SYSTEM (id 12904).
 * Properties keep the definition's field order; the id, CRC extra and wire layout are taken at run time from
 * [io.dronefleet.mavlink.common.OpenDroneIdSystem].
 */
data class OpenDroneIdSystem(
    @get:JvmName("getTargetSystem")
    val targetSystem: UByte = 0u,
    @get:JvmName("getTargetComponent")
    val targetComponent: UByte = 0u,
    val idOrMac: List<UByte> = emptyList(),
    val operatorLocationType: MavEnumValue<MavOdidOperatorLocationType> = MavEnumValue.fromValue(0u),
    val classificationType: MavEnumValue<MavOdidClassificationType> = MavEnumValue.fromValue(0u),
    val operatorLatitude: Int = 0,
    val operatorLongitude: Int = 0,
    @get:JvmName("getAreaCount")
    val areaCount: UShort = 0u,
    @get:JvmName("getAreaRadius")
    val areaRadius: UShort = 0u,
    val areaCeiling: Float = 0F,
    val areaFloor: Float = 0F,
    val categoryEu: MavEnumValue<MavOdidCategoryEu> = MavEnumValue.fromValue(0u),
    val classEu: MavEnumValue<MavOdidClassEu> = MavEnumValue.fromValue(0u),
    val operatorAltitudeGeo: Float = 0F,
    @get:JvmName("getTimestamp")
    val timestamp: UInt = 0u,
) : MavMessage<OpenDroneIdSystem> {
    override val instanceCompanion: MavMessage.MavCompanion<OpenDroneIdSystem> get() = Companion

    /**
     * mavlink-kotlin writes every field itself into the payload, while this stub leaves V1 and V2
     * encoding wholly to the companion's shared codec.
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
        var operatorLocationType: MavEnumValue<MavOdidOperatorLocationType> = MavEnumValue.fromValue(0u)
        var classificationType: MavEnumValue<MavOdidClassificationType> = MavEnumValue.fromValue(0u)
        var operatorLatitude: Int = 0
        var operatorLongitude: Int = 0
        @get:JvmName("getAreaCount")
        @set:JvmName("setAreaCount")
        var areaCount: UShort = 0u
        @get:JvmName("getAreaRadius")
        @set:JvmName("setAreaRadius")
        var areaRadius: UShort = 0u
        var areaCeiling: Float = 0F
        var areaFloor: Float = 0F
        var categoryEu: MavEnumValue<MavOdidCategoryEu> = MavEnumValue.fromValue(0u)
        var classEu: MavEnumValue<MavOdidClassEu> = MavEnumValue.fromValue(0u)
        var operatorAltitudeGeo: Float = 0F
        @get:JvmName("getTimestamp")
        @set:JvmName("setTimestamp")
        var timestamp: UInt = 0u

        fun build(): OpenDroneIdSystem = OpenDroneIdSystem(
            targetSystem = targetSystem,
            targetComponent = targetComponent,
            idOrMac = idOrMac,
            operatorLocationType = operatorLocationType,
            classificationType = classificationType,
            operatorLatitude = operatorLatitude,
            operatorLongitude = operatorLongitude,
            areaCount = areaCount,
            areaRadius = areaRadius,
            areaCeiling = areaCeiling,
            areaFloor = areaFloor,
            categoryEu = categoryEu,
            classEu = classEu,
            operatorAltitudeGeo = operatorAltitudeGeo,
            timestamp = timestamp,
        )
    }

    companion object : MavMessage.MavCompanion<OpenDroneIdSystem> {
        @Suppress("DEPRECATION")
        private val codec = MessageCodec(
            io.dronefleet.mavlink.common.OpenDroneIdSystem::class.java,
            OpenDroneIdSystem::class.java,
            Builder::class.java,
            { (it as Builder).build() },
        )

        /**
         * mavlink-kotlin declares id and crcExtra as constants of the companion, while this stub's
         * getters fetch both from the codec on each access.
         */
        @Suppress("INAPPLICABLE_JVM_NAME")
        @get:JvmName("getId_pVg5ArA")
        override val id: UInt get() = codec.id

        override val crcExtra: Byte get() = codec.crcExtra

        override fun deserialize(bytes: ByteArray): OpenDroneIdSystem = codec.deserialize(bytes)

        fun builder(builderAction: Builder.() -> Unit): OpenDroneIdSystem = Builder().apply(builderAction).build()

        operator fun invoke(builderAction: Builder.() -> Unit): OpenDroneIdSystem = builder(builderAction)
    }
}
