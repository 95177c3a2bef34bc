// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink field layout).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavEnumValue
import com.divpundir.mavlink.api.MavMessage
import com.divpundir.mavlink.definitions.MessageCodec

/**
 * MAVLink message MISSION_REQUEST (id 40).
 * Properties keep the definition's field order; the id, CRC extra and wire layout are taken at run time from
 * [io.dronefleet.mavlink.common.MissionRequest].
 */
data class MissionRequest(
    @get:JvmName("getTargetSystem")
    val targetSystem: UByte = 0u,
    @get:JvmName("getTargetComponent")
    val targetComponent: UByte = 0u,
    @get:JvmName("getSeq")
    val seq: UShort = 0u,
    val missionType: MavEnumValue<MavMissionType> = MavEnumValue.fromValue(0u),
) : MavMessage<MissionRequest> {
    override val instanceCompanion: MavMessage.MavCompanion<MissionRequest> get() = Companion

    /**
     * mavlink-kotlin encodes each field itself into the payload bytes, while this stub passes the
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
        @get:JvmName("getSeq")
        @set:JvmName("setSeq")
        var seq: UShort = 0u
        var missionType: MavEnumValue<MavMissionType> = MavEnumValue.fromValue(0u)

        fun build(): MissionRequest = MissionRequest(
            targetSystem = targetSystem,
            targetComponent = targetComponent,
            seq = seq,
            missionType = missionType,
        )
    }

    companion object : MavMessage.MavCompanion<MissionRequest> {
        @Suppress("DEPRECATION")
        private val codec = MessageCodec(
            io.dronefleet.mavlink.common.MissionRequest::class.java,
            MissionRequest::class.java,
            Builder::class.java,
            { (it as Builder).build() },
        )

        /**
         * mavlink-kotlin declares id and crcExtra as fixed constants of the companion, while this
         * stub's getters ask the codec again on every access.
         */
        @Suppress("INAPPLICABLE_JVM_NAME")
        @get:JvmName("getId_pVg5ArA")
        override val id: UInt get() = codec.id

        override val crcExtra: Byte get() = codec.crcExtra

        override fun deserialize(bytes: ByteArray): MissionRequest = codec.deserialize(bytes)

        fun builder(builderAction: Builder.() -> Unit): MissionRequest = Builder().apply(builderAction).build()

        operator fun invoke(builderAction: Builder.() -> Unit): MissionRequest = builder(builderAction)
    }
}
