// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink field layout).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavMessage
import com.divpundir.mavlink.definitions.MessageCodec

/**
 * MAVLink message MISSION_ITEM_REACHED (id 46).
 * Properties keep the definition's field order; the id, CRC extra and wire layout are taken at run time from
 * [io.dronefleet.mavlink.common.MissionItemReached].
 */
data class MissionItemReached(
    @get:JvmName("getSeq")
    val seq: UShort = 0u,
) : MavMessage<MissionItemReached> {
    override val instanceCompanion: MavMessage.MavCompanion<MissionItemReached> get() = Companion

    override fun serializeV1(): ByteArray = codec.serializeV1(this)

    override fun serializeV2(): ByteArray = codec.serializeV2(this)

    class Builder {
        @get:JvmName("getSeq")
        @set:JvmName("setSeq")
        var seq: UShort = 0u

        fun build(): MissionItemReached = MissionItemReached(
            seq = seq,
        )
    }

    companion object : MavMessage.MavCompanion<MissionItemReached> {
        @Suppress("DEPRECATION")
        private val codec = MessageCodec(
            io.dronefleet.mavlink.common.MissionItemReached::class.java,
            MissionItemReached::class.java,
            Builder::class.java,
            { (it as Builder).build() },
        )

        @Suppress("INAPPLICABLE_JVM_NAME")
        @get:JvmName("getId_pVg5ArA")
        override val id: UInt get() = codec.id

        override val crcExtra: Byte get() = codec.crcExtra

        override fun deserialize(bytes: ByteArray): MissionItemReached = codec.deserialize(bytes)

        fun builder(builderAction: Builder.() -> Unit): MissionItemReached = Builder().apply(builderAction).build()

        operator fun invoke(builderAction: Builder.() -> Unit): MissionItemReached = builder(builderAction)
    }
}
