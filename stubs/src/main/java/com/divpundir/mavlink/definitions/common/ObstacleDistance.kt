// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink field layout).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavEnumValue
import com.divpundir.mavlink.api.MavMessage
import com.divpundir.mavlink.definitions.MessageCodec

/**
 * MAVLink message OBSTACLE_DISTANCE (id 330).
 * Properties keep the definition's field order; the id, CRC extra and wire layout are taken at run time from
 * [io.dronefleet.mavlink.common.ObstacleDistance].
 */
data class ObstacleDistance(
    @get:JvmName("getTimeUsec")
    val timeUsec: ULong = 0uL,
    val sensorType: MavEnumValue<MavDistanceSensor> = MavEnumValue.fromValue(0u),
    val distances: List<UShort> = emptyList(),
    @get:JvmName("getIncrement")
    val increment: UByte = 0u,
    @get:JvmName("getMinDistance")
    val minDistance: UShort = 0u,
    @get:JvmName("getMaxDistance")
    val maxDistance: UShort = 0u,
    val incrementF: Float = 0F,
    val angleOffset: Float = 0F,
    val frame: MavEnumValue<MavFrame> = MavEnumValue.fromValue(0u),
) : MavMessage<ObstacleDistance> {
    override val instanceCompanion: MavMessage.MavCompanion<ObstacleDistance> get() = Companion

    /**
     * mavlink-kotlin writes each field itself into the payload, while this stub passes the whole
     * message to the companion's codec for V1 and for V2.
     */
    override fun serializeV1(): ByteArray = codec.serializeV1(this)

    override fun serializeV2(): ByteArray = codec.serializeV2(this)

    class Builder {
        @get:JvmName("getTimeUsec")
        @set:JvmName("setTimeUsec")
        var timeUsec: ULong = 0uL
        var sensorType: MavEnumValue<MavDistanceSensor> = MavEnumValue.fromValue(0u)
        var distances: List<UShort> = emptyList()
        @get:JvmName("getIncrement")
        @set:JvmName("setIncrement")
        var increment: UByte = 0u
        @get:JvmName("getMinDistance")
        @set:JvmName("setMinDistance")
        var minDistance: UShort = 0u
        @get:JvmName("getMaxDistance")
        @set:JvmName("setMaxDistance")
        var maxDistance: UShort = 0u
        var incrementF: Float = 0F
        var angleOffset: Float = 0F
        var frame: MavEnumValue<MavFrame> = MavEnumValue.fromValue(0u)

        fun build(): ObstacleDistance = ObstacleDistance(
            timeUsec = timeUsec,
            sensorType = sensorType,
            distances = distances,
            increment = increment,
            minDistance = minDistance,
            maxDistance = maxDistance,
            incrementF = incrementF,
            angleOffset = angleOffset,
            frame = frame,
        )
    }

    companion object : MavMessage.MavCompanion<ObstacleDistance> {
        @Suppress("DEPRECATION")
        private val codec = MessageCodec(
            io.dronefleet.mavlink.common.ObstacleDistance::class.java,
            ObstacleDistance::class.java,
            Builder::class.java,
            { (it as Builder).build() },
        )

        /**
         * mavlink-kotlin declares id and crcExtra as constants of the companion, while this stub's
         * getters read both from the codec each time.
         */
        @Suppress("INAPPLICABLE_JVM_NAME")
        @get:JvmName("getId_pVg5ArA")
        override val id: UInt get() = codec.id

        override val crcExtra: Byte get() = codec.crcExtra

        override fun deserialize(bytes: ByteArray): ObstacleDistance = codec.deserialize(bytes)

        fun builder(builderAction: Builder.() -> Unit): ObstacleDistance = Builder().apply(builderAction).build()

        operator fun invoke(builderAction: Builder.() -> Unit): ObstacleDistance = builder(builderAction)
    }
}
