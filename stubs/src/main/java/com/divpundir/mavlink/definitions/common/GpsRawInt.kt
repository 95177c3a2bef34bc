// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink field layout).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavEnumValue
import com.divpundir.mavlink.api.MavMessage
import com.divpundir.mavlink.definitions.MessageCodec

/**
 * MAVLink message GPS_RAW_INT (id 24).
 * Properties keep the definition's field order; the id, CRC extra and wire layout are taken at run time from
 * [io.dronefleet.mavlink.common.GpsRawInt].
 */
data class GpsRawInt(
    @get:JvmName("getTimeUsec")
    val timeUsec: ULong = 0uL,
    val fixType: MavEnumValue<GpsFixType> = MavEnumValue.fromValue(0u),
    val lat: Int = 0,
    val lon: Int = 0,
    val alt: Int = 0,
    @get:JvmName("getEph")
    val eph: UShort = 0u,
    @get:JvmName("getEpv")
    val epv: UShort = 0u,
    @get:JvmName("getVel")
    val vel: UShort = 0u,
    @get:JvmName("getCog")
    val cog: UShort = 0u,
    @get:JvmName("getSatellitesVisible")
    val satellitesVisible: UByte = 0u,
    val altEllipsoid: Int = 0,
    @get:JvmName("getHAcc")
    val hAcc: UInt = 0u,
    @get:JvmName("getVAcc")
    val vAcc: UInt = 0u,
    @get:JvmName("getVelAcc")
    val velAcc: UInt = 0u,
    @get:JvmName("getHdgAcc")
    val hdgAcc: UInt = 0u,
    @get:JvmName("getYaw")
    val yaw: UShort = 0u,
) : MavMessage<GpsRawInt> {
    override val instanceCompanion: MavMessage.MavCompanion<GpsRawInt> get() = Companion

    override fun serializeV1(): ByteArray = codec.serializeV1(this)

    override fun serializeV2(): ByteArray = codec.serializeV2(this)

    class Builder {
        @get:JvmName("getTimeUsec")
        @set:JvmName("setTimeUsec")
        var timeUsec: ULong = 0uL
        var fixType: MavEnumValue<GpsFixType> = MavEnumValue.fromValue(0u)
        var lat: Int = 0
        var lon: Int = 0
        var alt: Int = 0
        @get:JvmName("getEph")
        @set:JvmName("setEph")
        var eph: UShort = 0u
        @get:JvmName("getEpv")
        @set:JvmName("setEpv")
        var epv: UShort = 0u
        @get:JvmName("getVel")
        @set:JvmName("setVel")
        var vel: UShort = 0u
        @get:JvmName("getCog")
        @set:JvmName("setCog")
        var cog: UShort = 0u
        @get:JvmName("getSatellitesVisible")
        @set:JvmName("setSatellitesVisible")
        var satellitesVisible: UByte = 0u
        var altEllipsoid: Int = 0
        @get:JvmName("getHAcc")
        @set:JvmName("setHAcc")
        var hAcc: UInt = 0u
        @get:JvmName("getVAcc")
        @set:JvmName("setVAcc")
        var vAcc: UInt = 0u
        @get:JvmName("getVelAcc")
        @set:JvmName("setVelAcc")
        var velAcc: UInt = 0u
        @get:JvmName("getHdgAcc")
        @set:JvmName("setHdgAcc")
        var hdgAcc: UInt = 0u
        @get:JvmName("getYaw")
        @set:JvmName("setYaw")
        var yaw: UShort = 0u

        fun build(): GpsRawInt = GpsRawInt(
            timeUsec = timeUsec,
            fixType = fixType,
            lat = lat,
            lon = lon,
            alt = alt,
            eph = eph,
            epv = epv,
            vel = vel,
            cog = cog,
            satellitesVisible = satellitesVisible,
            altEllipsoid = altEllipsoid,
            hAcc = hAcc,
            vAcc = vAcc,
            velAcc = velAcc,
            hdgAcc = hdgAcc,
            yaw = yaw,
        )
    }

    companion object : MavMessage.MavCompanion<GpsRawInt> {
        /**
         * In this stub, serializeV1, serializeV2, deserialize, id and crcExtra all go through this
         * codec built on the io.dronefleet.mavlink class. In mavlink-kotlin, the generated message
         * writes and reads each field with its own code and keeps the id and CRC extra as
         * constants. Byte output therefore follows the io.dronefleet.mavlink layout.
         */
        @Suppress("DEPRECATION")
        private val codec = MessageCodec(
            io.dronefleet.mavlink.common.GpsRawInt::class.java,
            GpsRawInt::class.java,
            Builder::class.java,
            { (it as Builder).build() },
        )

        @Suppress("INAPPLICABLE_JVM_NAME")
        @get:JvmName("getId_pVg5ArA")
        override val id: UInt get() = codec.id

        override val crcExtra: Byte get() = codec.crcExtra

        override fun deserialize(bytes: ByteArray): GpsRawInt = codec.deserialize(bytes)

        fun builder(builderAction: Builder.() -> Unit): GpsRawInt = Builder().apply(builderAction).build()

        operator fun invoke(builderAction: Builder.() -> Unit): GpsRawInt = builder(builderAction)
    }
}
