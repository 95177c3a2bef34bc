// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink field layout).
package com.divpundir.mavlink.definitions.ardupilotmega

import com.divpundir.mavlink.api.MavEnumValue
import com.divpundir.mavlink.api.MavMessage
import com.divpundir.mavlink.definitions.MessageCodec
import com.divpundir.mavlink.definitions.common.MagCalStatus

/**
 * MAVLink message MAG_CAL_PROGRESS (id 191).
 * Properties keep the definition's field order; the id, CRC extra and wire layout are taken at run time from
 * [io.dronefleet.mavlink.ardupilotmega.MagCalProgress].
 */
data class MagCalProgress(
    @get:JvmName("getCompassId")
    val compassId: UByte = 0u,
    @get:JvmName("getCalMask")
    val calMask: UByte = 0u,
    val calStatus: MavEnumValue<MagCalStatus> = MavEnumValue.fromValue(0u),
    @get:JvmName("getAttempt")
    val attempt: UByte = 0u,
    @get:JvmName("getCompletionPct")
    val completionPct: UByte = 0u,
    val completionMask: List<UByte> = emptyList(),
    val directionX: Float = 0F,
    val directionY: Float = 0F,
    val directionZ: Float = 0F,
) : MavMessage<MagCalProgress> {
    override val instanceCompanion: MavMessage.MavCompanion<MagCalProgress> get() = Companion

    override fun serializeV1(): ByteArray = codec.serializeV1(this)

    override fun serializeV2(): ByteArray = codec.serializeV2(this)

    class Builder {
        @get:JvmName("getCompassId")
        @set:JvmName("setCompassId")
        var compassId: UByte = 0u
        @get:JvmName("getCalMask")
        @set:JvmName("setCalMask")
        var calMask: UByte = 0u
        var calStatus: MavEnumValue<MagCalStatus> = MavEnumValue.fromValue(0u)
        @get:JvmName("getAttempt")
        @set:JvmName("setAttempt")
        var attempt: UByte = 0u
        @get:JvmName("getCompletionPct")
        @set:JvmName("setCompletionPct")
        var completionPct: UByte = 0u
        var completionMask: List<UByte> = emptyList()
        var directionX: Float = 0F
        var directionY: Float = 0F
        var directionZ: Float = 0F

        fun build(): MagCalProgress = MagCalProgress(
            compassId = compassId,
            calMask = calMask,
            calStatus = calStatus,
            attempt = attempt,
            completionPct = completionPct,
            completionMask = completionMask,
            directionX = directionX,
            directionY = directionY,
            directionZ = directionZ,
        )
    }

    /**
     * Unlike mavlink-kotlin, whose companion holds the id and CRC extra as fixed constants and
     * reads the payload bytes itself, this one answers id, crcExtra and deserialize through a
     * MessageCodec built on the io.dronefleet MagCalProgress class.
     */
    companion object : MavMessage.MavCompanion<MagCalProgress> {
        @Suppress("DEPRECATION")
        private val codec = MessageCodec(
            io.dronefleet.mavlink.ardupilotmega.MagCalProgress::class.java,
            MagCalProgress::class.java,
            Builder::class.java,
            { (it as Builder).build() },
        )

        @Suppress("INAPPLICABLE_JVM_NAME")
        @get:JvmName("getId_pVg5ArA")
        override val id: UInt get() = codec.id

        override val crcExtra: Byte get() = codec.crcExtra

        override fun deserialize(bytes: ByteArray): MagCalProgress = codec.deserialize(bytes)

        fun builder(builderAction: Builder.() -> Unit): MagCalProgress = Builder().apply(builderAction).build()

        operator fun invoke(builderAction: Builder.() -> Unit): MagCalProgress = builder(builderAction)
    }
}
