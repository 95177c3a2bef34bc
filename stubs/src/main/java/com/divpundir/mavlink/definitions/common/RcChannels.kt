// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink field layout).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavMessage
import com.divpundir.mavlink.definitions.MessageCodec

/**
 * MAVLink message RC_CHANNELS (id 65).
 * Properties keep the definition's field order; the id, CRC extra and wire layout are taken at run time from
 * [io.dronefleet.mavlink.common.RcChannels].
 */
data class RcChannels(
    @get:JvmName("getTimeBootMs")
    val timeBootMs: UInt = 0u,
    @get:JvmName("getChancount")
    val chancount: UByte = 0u,
    @get:JvmName("getChan1Raw")
    val chan1Raw: UShort = 0u,
    @get:JvmName("getChan2Raw")
    val chan2Raw: UShort = 0u,
    @get:JvmName("getChan3Raw")
    val chan3Raw: UShort = 0u,
    @get:JvmName("getChan4Raw")
    val chan4Raw: UShort = 0u,
    @get:JvmName("getChan5Raw")
    val chan5Raw: UShort = 0u,
    @get:JvmName("getChan6Raw")
    val chan6Raw: UShort = 0u,
    @get:JvmName("getChan7Raw")
    val chan7Raw: UShort = 0u,
    @get:JvmName("getChan8Raw")
    val chan8Raw: UShort = 0u,
    @get:JvmName("getChan9Raw")
    val chan9Raw: UShort = 0u,
    @get:JvmName("getChan10Raw")
    val chan10Raw: UShort = 0u,
    @get:JvmName("getChan11Raw")
    val chan11Raw: UShort = 0u,
    @get:JvmName("getChan12Raw")
    val chan12Raw: UShort = 0u,
    @get:JvmName("getChan13Raw")
    val chan13Raw: UShort = 0u,
    @get:JvmName("getChan14Raw")
    val chan14Raw: UShort = 0u,
    @get:JvmName("getChan15Raw")
    val chan15Raw: UShort = 0u,
    @get:JvmName("getChan16Raw")
    val chan16Raw: UShort = 0u,
    @get:JvmName("getChan17Raw")
    val chan17Raw: UShort = 0u,
    @get:JvmName("getChan18Raw")
    val chan18Raw: UShort = 0u,
    @get:JvmName("getRssi")
    val rssi: UByte = 0u,
) : MavMessage<RcChannels> {
    override val instanceCompanion: MavMessage.MavCompanion<RcChannels> get() = Companion

    /**
     * This stub hands encoding to the shared codec. mavlink-kotlin's generated class instead
     * writes each field into its own buffer.
     */
    override fun serializeV1(): ByteArray = codec.serializeV1(this)

    override fun serializeV2(): ByteArray = codec.serializeV2(this)

    class Builder {
        @get:JvmName("getTimeBootMs")
        @set:JvmName("setTimeBootMs")
        var timeBootMs: UInt = 0u
        @get:JvmName("getChancount")
        @set:JvmName("setChancount")
        var chancount: UByte = 0u
        @get:JvmName("getChan1Raw")
        @set:JvmName("setChan1Raw")
        var chan1Raw: UShort = 0u
        @get:JvmName("getChan2Raw")
        @set:JvmName("setChan2Raw")
        var chan2Raw: UShort = 0u
        @get:JvmName("getChan3Raw")
        @set:JvmName("setChan3Raw")
        var chan3Raw: UShort = 0u
        @get:JvmName("getChan4Raw")
        @set:JvmName("setChan4Raw")
        var chan4Raw: UShort = 0u
        @get:JvmName("getChan5Raw")
        @set:JvmName("setChan5Raw")
        var chan5Raw: UShort = 0u
        @get:JvmName("getChan6Raw")
        @set:JvmName("setChan6Raw")
        var chan6Raw: UShort = 0u
        @get:JvmName("getChan7Raw")
        @set:JvmName("setChan7Raw")
        var chan7Raw: UShort = 0u
        @get:JvmName("getChan8Raw")
        @set:JvmName("setChan8Raw")
        var chan8Raw: UShort = 0u
        @get:JvmName("getChan9Raw")
        @set:JvmName("setChan9Raw")
        var chan9Raw: UShort = 0u
        @get:JvmName("getChan10Raw")
        @set:JvmName("setChan10Raw")
        var chan10Raw: UShort = 0u
        @get:JvmName("getChan11Raw")
        @set:JvmName("setChan11Raw")
        var chan11Raw: UShort = 0u
        @get:JvmName("getChan12Raw")
        @set:JvmName("setChan12Raw")
        var chan12Raw: UShort = 0u
        @get:JvmName("getChan13Raw")
        @set:JvmName("setChan13Raw")
        var chan13Raw: UShort = 0u
        @get:JvmName("getChan14Raw")
        @set:JvmName("setChan14Raw")
        var chan14Raw: UShort = 0u
        @get:JvmName("getChan15Raw")
        @set:JvmName("setChan15Raw")
        var chan15Raw: UShort = 0u
        @get:JvmName("getChan16Raw")
        @set:JvmName("setChan16Raw")
        var chan16Raw: UShort = 0u
        @get:JvmName("getChan17Raw")
        @set:JvmName("setChan17Raw")
        var chan17Raw: UShort = 0u
        @get:JvmName("getChan18Raw")
        @set:JvmName("setChan18Raw")
        var chan18Raw: UShort = 0u
        @get:JvmName("getRssi")
        @set:JvmName("setRssi")
        var rssi: UByte = 0u

        fun build(): RcChannels = RcChannels(
            timeBootMs = timeBootMs,
            chancount = chancount,
            chan1Raw = chan1Raw,
            chan2Raw = chan2Raw,
            chan3Raw = chan3Raw,
            chan4Raw = chan4Raw,
            chan5Raw = chan5Raw,
            chan6Raw = chan6Raw,
            chan7Raw = chan7Raw,
            chan8Raw = chan8Raw,
            chan9Raw = chan9Raw,
            chan10Raw = chan10Raw,
            chan11Raw = chan11Raw,
            chan12Raw = chan12Raw,
            chan13Raw = chan13Raw,
            chan14Raw = chan14Raw,
            chan15Raw = chan15Raw,
            chan16Raw = chan16Raw,
            chan17Raw = chan17Raw,
            chan18Raw = chan18Raw,
            rssi = rssi,
        )
    }

    companion object : MavMessage.MavCompanion<RcChannels> {
        @Suppress("DEPRECATION")
        private val codec = MessageCodec(
            io.dronefleet.mavlink.common.RcChannels::class.java,
            RcChannels::class.java,
            Builder::class.java,
            { (it as Builder).build() },
        )

        /**
         * This stub reads the id and the CRC extra below from the codec on every access. In
         * mavlink-kotlin the generated companion holds both as fixed values.
         */
        @Suppress("INAPPLICABLE_JVM_NAME")
        @get:JvmName("getId_pVg5ArA")
        override val id: UInt get() = codec.id

        override val crcExtra: Byte get() = codec.crcExtra

        /**
         * Decoding is passed whole to the codec here. mavlink-kotlin's generated companion reads
         * each field itself.
         */
        override fun deserialize(bytes: ByteArray): RcChannels = codec.deserialize(bytes)

        fun builder(builderAction: Builder.() -> Unit): RcChannels = Builder().apply(builderAction).build()

        operator fun invoke(builderAction: Builder.() -> Unit): RcChannels = builder(builderAction)
    }
}
