// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink field layout).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavMessage
import com.divpundir.mavlink.definitions.MessageCodec

/**
 * MAVLink message OPEN_DRONE_ID_SYSTEM_UPDATE (id 12919).
 * Properties keep the definition's field order; the id, CRC extra and wire layout are taken at run time from
 * [io.dronefleet.mavlink.common.OpenDroneIdSystemUpdate].
 */
data class OpenDroneIdSystemUpdate(
    @get:JvmName("getTargetSystem")
    val targetSystem: UByte = 0u,
    @get:JvmName("getTargetComponent")
    val targetComponent: UByte = 0u,
    val operatorLatitude: Int = 0,
    val operatorLongitude: Int = 0,
    val operatorAltitudeGeo: Float = 0F,
    @get:JvmName("getTimestamp")
    val timestamp: UInt = 0u,
) : MavMessage<OpenDroneIdSystemUpdate> {
    override val instanceCompanion: MavMessage.MavCompanion<OpenDroneIdSystemUpdate> get() = Companion

    /**
     * mavlink-kotlin encodes each field itself into the payload, while this stub passes the whole
     * message to the companion's codec for V1 and for V2.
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
        var operatorLatitude: Int = 0
        var operatorLongitude: Int = 0
        var operatorAltitudeGeo: Float = 0F
        @get:JvmName("getTimestamp")
        @set:JvmName("setTimestamp")
        var timestamp: UInt = 0u

        fun build(): OpenDroneIdSystemUpdate = OpenDroneIdSystemUpdate(
            targetSystem = targetSystem,
            targetComponent = targetComponent,
            operatorLatitude = operatorLatitude,
            operatorLongitude = operatorLongitude,
            operatorAltitudeGeo = operatorAltitudeGeo,
            timestamp = timestamp,
        )
    }

    companion object : MavMessage.MavCompanion<OpenDroneIdSystemUpdate> {
        @Suppress("DEPRECATION")
        private val codec = MessageCodec(
            io.dronefleet.mavlink.common.OpenDroneIdSystemUpdate::class.java,
            OpenDroneIdSystemUpdate::class.java,
            Builder::class.java,
            { (it as Builder).build() },
        )

        /**
         * mavlink-kotlin gives id and crcExtra as fixed constants, while here both getters read
         * them from the codec every time.
         */
        @Suppress("INAPPLICABLE_JVM_NAME")
        @get:JvmName("getId_pVg5ArA")
        override val id: UInt get() = codec.id

        override val crcExtra: Byte get() = codec.crcExtra

        override fun deserialize(bytes: ByteArray): OpenDroneIdSystemUpdate = codec.deserialize(bytes)

        fun builder(builderAction: Builder.() -> Unit): OpenDroneIdSystemUpdate = Builder().apply(builderAction).build()

        operator fun invoke(builderAction: Builder.() -> Unit): OpenDroneIdSystemUpdate = builder(builderAction)
    }
}
