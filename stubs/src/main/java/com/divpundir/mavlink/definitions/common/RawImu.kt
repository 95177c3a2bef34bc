// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink field layout).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavMessage
import com.divpundir.mavlink.definitions.MessageCodec

/**
 * MAVLink message RAW_IMU (id 27).
 * Properties keep the definition's field order; the id, CRC extra and wire layout are taken at run time from
 * [io.dronefleet.mavlink.common.RawImu].
 */
data class RawImu(
    @get:JvmName("getTimeUsec")
    val timeUsec: ULong = 0uL,
    val xacc: Short = 0,
    val yacc: Short = 0,
    val zacc: Short = 0,
    val xgyro: Short = 0,
    val ygyro: Short = 0,
    val zgyro: Short = 0,
    val xmag: Short = 0,
    val ymag: Short = 0,
    val zmag: Short = 0,
    @get:JvmName("getId")
    val id: UByte = 0u,
    val temperature: Short = 0,
) : MavMessage<RawImu> {
    override val instanceCompanion: MavMessage.MavCompanion<RawImu> get() = Companion

    override fun serializeV1(): ByteArray = codec.serializeV1(this)

    override fun serializeV2(): ByteArray = codec.serializeV2(this)

    class Builder {
        @get:JvmName("getTimeUsec")
        @set:JvmName("setTimeUsec")
        var timeUsec: ULong = 0uL
        var xacc: Short = 0
        var yacc: Short = 0
        var zacc: Short = 0
        var xgyro: Short = 0
        var ygyro: Short = 0
        var zgyro: Short = 0
        var xmag: Short = 0
        var ymag: Short = 0
        var zmag: Short = 0
        @get:JvmName("getId")
        @set:JvmName("setId")
        var id: UByte = 0u
        var temperature: Short = 0

        fun build(): RawImu = RawImu(
            timeUsec = timeUsec,
            xacc = xacc,
            yacc = yacc,
            zacc = zacc,
            xgyro = xgyro,
            ygyro = ygyro,
            zgyro = zgyro,
            xmag = xmag,
            ymag = ymag,
            zmag = zmag,
            id = id,
            temperature = temperature,
        )
    }

    companion object : MavMessage.MavCompanion<RawImu> {
        @Suppress("DEPRECATION")
        private val codec = MessageCodec(
            io.dronefleet.mavlink.common.RawImu::class.java,
            RawImu::class.java,
            Builder::class.java,
            { (it as Builder).build() },
        )

        @Suppress("INAPPLICABLE_JVM_NAME")
        @get:JvmName("getId_pVg5ArA")
        override val id: UInt get() = codec.id

        override val crcExtra: Byte get() = codec.crcExtra

        override fun deserialize(bytes: ByteArray): RawImu = codec.deserialize(bytes)

        fun builder(builderAction: Builder.() -> Unit): RawImu = Builder().apply(builderAction).build()

        operator fun invoke(builderAction: Builder.() -> Unit): RawImu = builder(builderAction)
    }
}
