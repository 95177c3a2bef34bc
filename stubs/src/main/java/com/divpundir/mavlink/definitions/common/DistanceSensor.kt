// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink field layout).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavEnumValue
import com.divpundir.mavlink.api.MavMessage
import com.divpundir.mavlink.definitions.MessageCodec

/**
 * MAVLink message DISTANCE_SENSOR (id 132).
 * Properties keep the definition's field order; the id, CRC extra and wire layout are taken at run time from
 * [io.dronefleet.mavlink.common.DistanceSensor].
 */
data class DistanceSensor(
    @get:JvmName("getTimeBootMs")
    val timeBootMs: UInt = 0u,
    @get:JvmName("getMinDistance")
    val minDistance: UShort = 0u,
    @get:JvmName("getMaxDistance")
    val maxDistance: UShort = 0u,
    @get:JvmName("getCurrentDistance")
    val currentDistance: UShort = 0u,
    val type: MavEnumValue<MavDistanceSensor> = MavEnumValue.fromValue(0u),
    @get:JvmName("getId")
    val id: UByte = 0u,
    val orientation: MavEnumValue<MavSensorOrientation> = MavEnumValue.fromValue(0u),
    @get:JvmName("getCovariance")
    val covariance: UByte = 0u,
    val horizontalFov: Float = 0F,
    val verticalFov: Float = 0F,
    val quaternion: List<Float> = emptyList(),
    @get:JvmName("getSignalQuality")
    val signalQuality: UByte = 0u,
) : MavMessage<DistanceSensor> {
    override val instanceCompanion: MavMessage.MavCompanion<DistanceSensor> get() = Companion

    override fun serializeV1(): ByteArray = codec.serializeV1(this)

    override fun serializeV2(): ByteArray = codec.serializeV2(this)

    class Builder {
        @get:JvmName("getTimeBootMs")
        @set:JvmName("setTimeBootMs")
        var timeBootMs: UInt = 0u
        @get:JvmName("getMinDistance")
        @set:JvmName("setMinDistance")
        var minDistance: UShort = 0u
        @get:JvmName("getMaxDistance")
        @set:JvmName("setMaxDistance")
        var maxDistance: UShort = 0u
        @get:JvmName("getCurrentDistance")
        @set:JvmName("setCurrentDistance")
        var currentDistance: UShort = 0u
        var type: MavEnumValue<MavDistanceSensor> = MavEnumValue.fromValue(0u)
        @get:JvmName("getId")
        @set:JvmName("setId")
        var id: UByte = 0u
        var orientation: MavEnumValue<MavSensorOrientation> = MavEnumValue.fromValue(0u)
        @get:JvmName("getCovariance")
        @set:JvmName("setCovariance")
        var covariance: UByte = 0u
        var horizontalFov: Float = 0F
        var verticalFov: Float = 0F
        var quaternion: List<Float> = emptyList()
        @get:JvmName("getSignalQuality")
        @set:JvmName("setSignalQuality")
        var signalQuality: UByte = 0u

        fun build(): DistanceSensor = DistanceSensor(
            timeBootMs = timeBootMs,
            minDistance = minDistance,
            maxDistance = maxDistance,
            currentDistance = currentDistance,
            type = type,
            id = id,
            orientation = orientation,
            covariance = covariance,
            horizontalFov = horizontalFov,
            verticalFov = verticalFov,
            quaternion = quaternion,
            signalQuality = signalQuality,
        )
    }

    companion object : MavMessage.MavCompanion<DistanceSensor> {
        @Suppress("DEPRECATION")
        private val codec = MessageCodec(
            io.dronefleet.mavlink.common.DistanceSensor::class.java,
            DistanceSensor::class.java,
            Builder::class.java,
            { (it as Builder).build() },
        )

        @Suppress("INAPPLICABLE_JVM_NAME")
        @get:JvmName("getId_pVg5ArA")
        override val id: UInt get() = codec.id

        override val crcExtra: Byte get() = codec.crcExtra

        override fun deserialize(bytes: ByteArray): DistanceSensor = codec.deserialize(bytes)

        fun builder(builderAction: Builder.() -> Unit): DistanceSensor = Builder().apply(builderAction).build()

        operator fun invoke(builderAction: Builder.() -> Unit): DistanceSensor = builder(builderAction)
    }
}
