// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink field layout).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavBitmaskValue
import com.divpundir.mavlink.api.MavEnumValue
import com.divpundir.mavlink.api.MavMessage
import com.divpundir.mavlink.definitions.MessageCodec

/**
 * MAVLink message SET_POSITION_TARGET_GLOBAL_INT (id 86).
 * Properties keep the definition's field order; the id, CRC extra and wire layout are taken at run time from
 * [io.dronefleet.mavlink.common.SetPositionTargetGlobalInt].
 */
data class SetPositionTargetGlobalInt(
    @get:JvmName("getTimeBootMs")
    val timeBootMs: UInt = 0u,
    @get:JvmName("getTargetSystem")
    val targetSystem: UByte = 0u,
    @get:JvmName("getTargetComponent")
    val targetComponent: UByte = 0u,
    val coordinateFrame: MavEnumValue<MavFrame> = MavEnumValue.fromValue(0u),
    val typeMask: MavBitmaskValue<PositionTargetTypemask> = MavBitmaskValue.fromValue(0u),
    val latInt: Int = 0,
    val lonInt: Int = 0,
    val alt: Float = 0F,
    val vx: Float = 0F,
    val vy: Float = 0F,
    val vz: Float = 0F,
    val afx: Float = 0F,
    val afy: Float = 0F,
    val afz: Float = 0F,
    val yaw: Float = 0F,
    val yawRate: Float = 0F,
) : MavMessage<SetPositionTargetGlobalInt> {
    override val instanceCompanion: MavMessage.MavCompanion<SetPositionTargetGlobalInt> get() = Companion

    /**
     * This stub leaves encoding to the shared codec. mavlink-kotlin's generated class writes each
     * field into its own buffer.
     */
    override fun serializeV1(): ByteArray = codec.serializeV1(this)

    override fun serializeV2(): ByteArray = codec.serializeV2(this)

    class Builder {
        @get:JvmName("getTimeBootMs")
        @set:JvmName("setTimeBootMs")
        var timeBootMs: UInt = 0u
        @get:JvmName("getTargetSystem")
        @set:JvmName("setTargetSystem")
        var targetSystem: UByte = 0u
        @get:JvmName("getTargetComponent")
        @set:JvmName("setTargetComponent")
        var targetComponent: UByte = 0u
        var coordinateFrame: MavEnumValue<MavFrame> = MavEnumValue.fromValue(0u)
        var typeMask: MavBitmaskValue<PositionTargetTypemask> = MavBitmaskValue.fromValue(0u)
        var latInt: Int = 0
        var lonInt: Int = 0
        var alt: Float = 0F
        var vx: Float = 0F
        var vy: Float = 0F
        var vz: Float = 0F
        var afx: Float = 0F
        var afy: Float = 0F
        var afz: Float = 0F
        var yaw: Float = 0F
        var yawRate: Float = 0F

        fun build(): SetPositionTargetGlobalInt = SetPositionTargetGlobalInt(
            timeBootMs = timeBootMs,
            targetSystem = targetSystem,
            targetComponent = targetComponent,
            coordinateFrame = coordinateFrame,
            typeMask = typeMask,
            latInt = latInt,
            lonInt = lonInt,
            alt = alt,
            vx = vx,
            vy = vy,
            vz = vz,
            afx = afx,
            afy = afy,
            afz = afz,
            yaw = yaw,
            yawRate = yawRate,
        )
    }

    companion object : MavMessage.MavCompanion<SetPositionTargetGlobalInt> {
        @Suppress("DEPRECATION")
        private val codec = MessageCodec(
            io.dronefleet.mavlink.common.SetPositionTargetGlobalInt::class.java,
            SetPositionTargetGlobalInt::class.java,
            Builder::class.java,
            { (it as Builder).build() },
        )

        /**
         * This stub reads the id and the CRC extra from the codec on each access. mavlink-kotlin's
         * generated companion holds both as fixed values.
         */
        @Suppress("INAPPLICABLE_JVM_NAME")
        @get:JvmName("getId_pVg5ArA")
        override val id: UInt get() = codec.id

        override val crcExtra: Byte get() = codec.crcExtra

        /**
         * Decoding is passed whole to the codec here rather than read field by field as in
         * mavlink-kotlin.
         */
        override fun deserialize(bytes: ByteArray): SetPositionTargetGlobalInt = codec.deserialize(bytes)

        fun builder(builderAction: Builder.() -> Unit): SetPositionTargetGlobalInt = Builder().apply(builderAction).build()

        operator fun invoke(builderAction: Builder.() -> Unit): SetPositionTargetGlobalInt = builder(builderAction)
    }
}
