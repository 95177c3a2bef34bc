// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink field layout).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavEnumValue
import com.divpundir.mavlink.api.MavMessage
import com.divpundir.mavlink.definitions.MessageCodec

/**
 * MAVLink message GPS2_RTK (id 128).
 * Properties keep the definition's field order; the id, CRC extra and wire layout are taken at run time from
 * [io.dronefleet.mavlink.common.Gps2Rtk].
 */
data class Gps2Rtk(
    @get:JvmName("getTimeLastBaselineMs")
    val timeLastBaselineMs: UInt = 0u,
    @get:JvmName("getRtkReceiverId")
    val rtkReceiverId: UByte = 0u,
    @get:JvmName("getWn")
    val wn: UShort = 0u,
    @get:JvmName("getTow")
    val tow: UInt = 0u,
    @get:JvmName("getRtkHealth")
    val rtkHealth: UByte = 0u,
    @get:JvmName("getRtkRate")
    val rtkRate: UByte = 0u,
    @get:JvmName("getNsats")
    val nsats: UByte = 0u,
    val baselineCoordsType: MavEnumValue<RtkBaselineCoordinateSystem> = MavEnumValue.fromValue(0u),
    val baselineAMm: Int = 0,
    val baselineBMm: Int = 0,
    val baselineCMm: Int = 0,
    @get:JvmName("getAccuracy")
    val accuracy: UInt = 0u,
    val iarNumHypotheses: Int = 0,
) : MavMessage<Gps2Rtk> {
    override val instanceCompanion: MavMessage.MavCompanion<Gps2Rtk> get() = Companion

    override fun serializeV1(): ByteArray = codec.serializeV1(this)

    override fun serializeV2(): ByteArray = codec.serializeV2(this)

    class Builder {
        @get:JvmName("getTimeLastBaselineMs")
        @set:JvmName("setTimeLastBaselineMs")
        var timeLastBaselineMs: UInt = 0u
        @get:JvmName("getRtkReceiverId")
        @set:JvmName("setRtkReceiverId")
        var rtkReceiverId: UByte = 0u
        @get:JvmName("getWn")
        @set:JvmName("setWn")
        var wn: UShort = 0u
        @get:JvmName("getTow")
        @set:JvmName("setTow")
        var tow: UInt = 0u
        @get:JvmName("getRtkHealth")
        @set:JvmName("setRtkHealth")
        var rtkHealth: UByte = 0u
        @get:JvmName("getRtkRate")
        @set:JvmName("setRtkRate")
        var rtkRate: UByte = 0u
        @get:JvmName("getNsats")
        @set:JvmName("setNsats")
        var nsats: UByte = 0u
        var baselineCoordsType: MavEnumValue<RtkBaselineCoordinateSystem> = MavEnumValue.fromValue(0u)
        var baselineAMm: Int = 0
        var baselineBMm: Int = 0
        var baselineCMm: Int = 0
        @get:JvmName("getAccuracy")
        @set:JvmName("setAccuracy")
        var accuracy: UInt = 0u
        var iarNumHypotheses: Int = 0

        fun build(): Gps2Rtk = Gps2Rtk(
            timeLastBaselineMs = timeLastBaselineMs,
            rtkReceiverId = rtkReceiverId,
            wn = wn,
            tow = tow,
            rtkHealth = rtkHealth,
            rtkRate = rtkRate,
            nsats = nsats,
            baselineCoordsType = baselineCoordsType,
            baselineAMm = baselineAMm,
            baselineBMm = baselineBMm,
            baselineCMm = baselineCMm,
            accuracy = accuracy,
            iarNumHypotheses = iarNumHypotheses,
        )
    }

    companion object : MavMessage.MavCompanion<Gps2Rtk> {
        /**
         * In this stub, every encode, decode, id and CRC extra lookup goes through this codec
         * built on the io.dronefleet.mavlink class. In mavlink-kotlin, the generated message
         * writes and reads each field itself and holds the id and CRC extra as constants.
         */
        @Suppress("DEPRECATION")
        private val codec = MessageCodec(
            io.dronefleet.mavlink.common.Gps2Rtk::class.java,
            Gps2Rtk::class.java,
            Builder::class.java,
            { (it as Builder).build() },
        )

        @Suppress("INAPPLICABLE_JVM_NAME")
        @get:JvmName("getId_pVg5ArA")
        override val id: UInt get() = codec.id

        override val crcExtra: Byte get() = codec.crcExtra

        override fun deserialize(bytes: ByteArray): Gps2Rtk = codec.deserialize(bytes)

        fun builder(builderAction: Builder.() -> Unit): Gps2Rtk = Builder().apply(builderAction).build()

        operator fun invoke(builderAction: Builder.() -> Unit): Gps2Rtk = builder(builderAction)
    }
}
