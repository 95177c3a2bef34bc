// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink field layout).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavEnumValue
import com.divpundir.mavlink.api.MavMessage
import com.divpundir.mavlink.definitions.ExtraField
import com.divpundir.mavlink.definitions.MessageCodec

/**
 * MAVLink message MISSION_CURRENT (id 42).
 * Properties keep the definition's field order; the id, CRC extra and wire layout are taken at run time from
 * [io.dronefleet.mavlink.common.MissionCurrent], plus the newer extension field(s) it lacks.
 */
data class MissionCurrent(
    @get:JvmName("getSeq")
    val seq: UShort = 0u,
    @get:JvmName("getTotal")
    val total: UShort = 0u,
    val missionState: MavEnumValue<MissionState> = MavEnumValue.fromValue(0u),
    @get:JvmName("getMissionMode")
    val missionMode: UByte = 0u,
    @get:JvmName("getMissionId")
    val missionId: UInt = 0u,
    @get:JvmName("getFenceId")
    val fenceId: UInt = 0u,
    @get:JvmName("getRallyPointsId")
    val rallyPointsId: UInt = 0u,
) : MavMessage<MissionCurrent> {
    override val instanceCompanion: MavMessage.MavCompanion<MissionCurrent> get() = Companion

    override fun serializeV1(): ByteArray = codec.serializeV1(this)

    override fun serializeV2(): ByteArray = codec.serializeV2(this)

    class Builder {
        @get:JvmName("getSeq")
        @set:JvmName("setSeq")
        var seq: UShort = 0u
        @get:JvmName("getTotal")
        @set:JvmName("setTotal")
        var total: UShort = 0u
        var missionState: MavEnumValue<MissionState> = MavEnumValue.fromValue(0u)
        @get:JvmName("getMissionMode")
        @set:JvmName("setMissionMode")
        var missionMode: UByte = 0u
        @get:JvmName("getMissionId")
        @set:JvmName("setMissionId")
        var missionId: UInt = 0u
        @get:JvmName("getFenceId")
        @set:JvmName("setFenceId")
        var fenceId: UInt = 0u
        @get:JvmName("getRallyPointsId")
        @set:JvmName("setRallyPointsId")
        var rallyPointsId: UInt = 0u

        fun build(): MissionCurrent = MissionCurrent(
            seq = seq,
            total = total,
            missionState = missionState,
            missionMode = missionMode,
            missionId = missionId,
            fenceId = fenceId,
            rallyPointsId = rallyPointsId,
        )
    }

    companion object : MavMessage.MavCompanion<MissionCurrent> {
        @Suppress("DEPRECATION")
        private val codec = MessageCodec(
            io.dronefleet.mavlink.common.MissionCurrent::class.java,
            MissionCurrent::class.java,
            Builder::class.java,
            { (it as Builder).build() },
            listOf(ExtraField("missionId", 4), ExtraField("fenceId", 4), ExtraField("rallyPointsId", 4)),
        )

        @Suppress("INAPPLICABLE_JVM_NAME")
        @get:JvmName("getId_pVg5ArA")
        override val id: UInt get() = codec.id

        override val crcExtra: Byte get() = codec.crcExtra

        override fun deserialize(bytes: ByteArray): MissionCurrent = codec.deserialize(bytes)

        fun builder(builderAction: Builder.() -> Unit): MissionCurrent = Builder().apply(builderAction).build()

        operator fun invoke(builderAction: Builder.() -> Unit): MissionCurrent = builder(builderAction)
    }
}
