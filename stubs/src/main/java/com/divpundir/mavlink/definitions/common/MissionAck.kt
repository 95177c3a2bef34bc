// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink field layout).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavEnumValue
import com.divpundir.mavlink.api.MavMessage
import com.divpundir.mavlink.definitions.ExtraField
import com.divpundir.mavlink.definitions.MessageCodec

/**
 * MAVLink message MISSION_ACK (id 47).
 * Properties keep the definition's field order; the id, CRC extra and wire layout are taken at run time from
 * [io.dronefleet.mavlink.common.MissionAck], plus the newer extension field(s) it lacks.
 */
data class MissionAck(
    @get:JvmName("getTargetSystem")
    val targetSystem: UByte = 0u,
    @get:JvmName("getTargetComponent")
    val targetComponent: UByte = 0u,
    val type: MavEnumValue<MavMissionResult> = MavEnumValue.fromValue(0u),
    val missionType: MavEnumValue<MavMissionType> = MavEnumValue.fromValue(0u),
    @get:JvmName("getOpaqueId")
    val opaqueId: UInt = 0u,
) : MavMessage<MissionAck> {
    override val instanceCompanion: MavMessage.MavCompanion<MissionAck> get() = Companion

    override fun serializeV1(): ByteArray = codec.serializeV1(this)

    override fun serializeV2(): ByteArray = codec.serializeV2(this)

    class Builder {
        @get:JvmName("getTargetSystem")
        @set:JvmName("setTargetSystem")
        var targetSystem: UByte = 0u
        @get:JvmName("getTargetComponent")
        @set:JvmName("setTargetComponent")
        var targetComponent: UByte = 0u
        var type: MavEnumValue<MavMissionResult> = MavEnumValue.fromValue(0u)
        var missionType: MavEnumValue<MavMissionType> = MavEnumValue.fromValue(0u)
        @get:JvmName("getOpaqueId")
        @set:JvmName("setOpaqueId")
        var opaqueId: UInt = 0u

        fun build(): MissionAck = MissionAck(
            targetSystem = targetSystem,
            targetComponent = targetComponent,
            type = type,
            missionType = missionType,
            opaqueId = opaqueId,
        )
    }

    companion object : MavMessage.MavCompanion<MissionAck> {
        @Suppress("DEPRECATION")
        private val codec = MessageCodec(
            io.dronefleet.mavlink.common.MissionAck::class.java,
            MissionAck::class.java,
            Builder::class.java,
            { (it as Builder).build() },
            listOf(ExtraField("opaqueId", 4)),
        )

        @Suppress("INAPPLICABLE_JVM_NAME")
        @get:JvmName("getId_pVg5ArA")
        override val id: UInt get() = codec.id

        override val crcExtra: Byte get() = codec.crcExtra

        override fun deserialize(bytes: ByteArray): MissionAck = codec.deserialize(bytes)

        fun builder(builderAction: Builder.() -> Unit): MissionAck = Builder().apply(builderAction).build()

        operator fun invoke(builderAction: Builder.() -> Unit): MissionAck = builder(builderAction)
    }
}
