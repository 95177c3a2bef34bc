// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink field layout).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavEnumValue
import com.divpundir.mavlink.api.MavMessage
import com.divpundir.mavlink.definitions.MessageCodec

/**
 * MAVLink message UAVCAN_NODE_STATUS (id 310).
 * Properties keep the definition's field order; the id, CRC extra and wire layout are taken at run time from
 * [io.dronefleet.mavlink.common.UavcanNodeStatus].
 */
data class UavcanNodeStatus(
    @get:JvmName("getTimeUsec")
    val timeUsec: ULong = 0uL,
    @get:JvmName("getUptimeSec")
    val uptimeSec: UInt = 0u,
    val health: MavEnumValue<UavcanNodeHealth> = MavEnumValue.fromValue(0u),
    val mode: MavEnumValue<UavcanNodeMode> = MavEnumValue.fromValue(0u),
    @get:JvmName("getSubMode")
    val subMode: UByte = 0u,
    @get:JvmName("getVendorSpecificStatusCode")
    val vendorSpecificStatusCode: UShort = 0u,
) : MavMessage<UavcanNodeStatus> {
    override val instanceCompanion: MavMessage.MavCompanion<UavcanNodeStatus> get() = Companion

    override fun serializeV1(): ByteArray = codec.serializeV1(this)

    override fun serializeV2(): ByteArray = codec.serializeV2(this)

    class Builder {
        @get:JvmName("getTimeUsec")
        @set:JvmName("setTimeUsec")
        var timeUsec: ULong = 0uL
        @get:JvmName("getUptimeSec")
        @set:JvmName("setUptimeSec")
        var uptimeSec: UInt = 0u
        var health: MavEnumValue<UavcanNodeHealth> = MavEnumValue.fromValue(0u)
        var mode: MavEnumValue<UavcanNodeMode> = MavEnumValue.fromValue(0u)
        @get:JvmName("getSubMode")
        @set:JvmName("setSubMode")
        var subMode: UByte = 0u
        @get:JvmName("getVendorSpecificStatusCode")
        @set:JvmName("setVendorSpecificStatusCode")
        var vendorSpecificStatusCode: UShort = 0u

        fun build(): UavcanNodeStatus = UavcanNodeStatus(
            timeUsec = timeUsec,
            uptimeSec = uptimeSec,
            health = health,
            mode = mode,
            subMode = subMode,
            vendorSpecificStatusCode = vendorSpecificStatusCode,
        )
    }

    companion object : MavMessage.MavCompanion<UavcanNodeStatus> {
        @Suppress("DEPRECATION")
        private val codec = MessageCodec(
            io.dronefleet.mavlink.common.UavcanNodeStatus::class.java,
            UavcanNodeStatus::class.java,
            Builder::class.java,
            { (it as Builder).build() },
        )

        /**
         * Each read of id and of crcExtra below calls into the codec, whereas the library's
         * generated companion returns both as fixed constants.
         */
        @Suppress("INAPPLICABLE_JVM_NAME")
        @get:JvmName("getId_pVg5ArA")
        override val id: UInt get() = codec.id

        override val crcExtra: Byte get() = codec.crcExtra

        override fun deserialize(bytes: ByteArray): UavcanNodeStatus = codec.deserialize(bytes)

        fun builder(builderAction: Builder.() -> Unit): UavcanNodeStatus = Builder().apply(builderAction).build()

        operator fun invoke(builderAction: Builder.() -> Unit): UavcanNodeStatus = builder(builderAction)
    }
}
