// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink field layout).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavMessage
import com.divpundir.mavlink.definitions.MessageCodec

/**
 * MAVLink message VIBRATION (id 241).
 * Properties keep the definition's field order; the id, CRC extra and wire layout are taken at run time from
 * [io.dronefleet.mavlink.common.Vibration].
 */
data class Vibration(
    @get:JvmName("getTimeUsec")
    val timeUsec: ULong = 0uL,
    val vibrationX: Float = 0F,
    val vibrationY: Float = 0F,
    val vibrationZ: Float = 0F,
    @get:JvmName("getClipping0")
    val clipping0: UInt = 0u,
    @get:JvmName("getClipping1")
    val clipping1: UInt = 0u,
    @get:JvmName("getClipping2")
    val clipping2: UInt = 0u,
) : MavMessage<Vibration> {
    override val instanceCompanion: MavMessage.MavCompanion<Vibration> get() = Companion

    override fun serializeV1(): ByteArray = codec.serializeV1(this)

    override fun serializeV2(): ByteArray = codec.serializeV2(this)

    class Builder {
        @get:JvmName("getTimeUsec")
        @set:JvmName("setTimeUsec")
        var timeUsec: ULong = 0uL
        var vibrationX: Float = 0F
        var vibrationY: Float = 0F
        var vibrationZ: Float = 0F
        @get:JvmName("getClipping0")
        @set:JvmName("setClipping0")
        var clipping0: UInt = 0u
        @get:JvmName("getClipping1")
        @set:JvmName("setClipping1")
        var clipping1: UInt = 0u
        @get:JvmName("getClipping2")
        @set:JvmName("setClipping2")
        var clipping2: UInt = 0u

        fun build(): Vibration = Vibration(
            timeUsec = timeUsec,
            vibrationX = vibrationX,
            vibrationY = vibrationY,
            vibrationZ = vibrationZ,
            clipping0 = clipping0,
            clipping1 = clipping1,
            clipping2 = clipping2,
        )
    }

    companion object : MavMessage.MavCompanion<Vibration> {
        @Suppress("DEPRECATION")
        private val codec = MessageCodec(
            io.dronefleet.mavlink.common.Vibration::class.java,
            Vibration::class.java,
            Builder::class.java,
            { (it as Builder).build() },
        )

        /**
         * mavlink-kotlin declares id and crcExtra as fixed constants in the companion, but in this
         * stub both getters read them from the codec on every access.
         */
        @Suppress("INAPPLICABLE_JVM_NAME")
        @get:JvmName("getId_pVg5ArA")
        override val id: UInt get() = codec.id

        override val crcExtra: Byte get() = codec.crcExtra

        override fun deserialize(bytes: ByteArray): Vibration = codec.deserialize(bytes)

        fun builder(builderAction: Builder.() -> Unit): Vibration = Builder().apply(builderAction).build()

        operator fun invoke(builderAction: Builder.() -> Unit): Vibration = builder(builderAction)
    }
}
