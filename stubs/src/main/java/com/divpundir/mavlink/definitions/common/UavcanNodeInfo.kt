// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink field layout).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavMessage
import com.divpundir.mavlink.definitions.MessageCodec

/**
 * MAVLink message UAVCAN_NODE_INFO (id 311).
 * Properties keep the definition's field order; the id, CRC extra and wire layout are taken at run time from
 * [io.dronefleet.mavlink.common.UavcanNodeInfo].
 */
data class UavcanNodeInfo(
    @get:JvmName("getTimeUsec")
    val timeUsec: ULong = 0uL,
    @get:JvmName("getUptimeSec")
    val uptimeSec: UInt = 0u,
    val name: String = "",
    @get:JvmName("getHwVersionMajor")
    val hwVersionMajor: UByte = 0u,
    @get:JvmName("getHwVersionMinor")
    val hwVersionMinor: UByte = 0u,
    val hwUniqueId: List<UByte> = emptyList(),
    @get:JvmName("getSwVersionMajor")
    val swVersionMajor: UByte = 0u,
    @get:JvmName("getSwVersionMinor")
    val swVersionMinor: UByte = 0u,
    @get:JvmName("getSwVcsCommit")
    val swVcsCommit: UInt = 0u,
) : MavMessage<UavcanNodeInfo> {
    override val instanceCompanion: MavMessage.MavCompanion<UavcanNodeInfo> get() = Companion

    override fun serializeV1(): ByteArray = codec.serializeV1(this)

    override fun serializeV2(): ByteArray = codec.serializeV2(this)

    class Builder {
        @get:JvmName("getTimeUsec")
        @set:JvmName("setTimeUsec")
        var timeUsec: ULong = 0uL
        @get:JvmName("getUptimeSec")
        @set:JvmName("setUptimeSec")
        var uptimeSec: UInt = 0u
        var name: String = ""
        @get:JvmName("getHwVersionMajor")
        @set:JvmName("setHwVersionMajor")
        var hwVersionMajor: UByte = 0u
        @get:JvmName("getHwVersionMinor")
        @set:JvmName("setHwVersionMinor")
        var hwVersionMinor: UByte = 0u
        var hwUniqueId: List<UByte> = emptyList()
        @get:JvmName("getSwVersionMajor")
        @set:JvmName("setSwVersionMajor")
        var swVersionMajor: UByte = 0u
        @get:JvmName("getSwVersionMinor")
        @set:JvmName("setSwVersionMinor")
        var swVersionMinor: UByte = 0u
        @get:JvmName("getSwVcsCommit")
        @set:JvmName("setSwVcsCommit")
        var swVcsCommit: UInt = 0u

        fun build(): UavcanNodeInfo = UavcanNodeInfo(
            timeUsec = timeUsec,
            uptimeSec = uptimeSec,
            name = name,
            hwVersionMajor = hwVersionMajor,
            hwVersionMinor = hwVersionMinor,
            hwUniqueId = hwUniqueId,
            swVersionMajor = swVersionMajor,
            swVersionMinor = swVersionMinor,
            swVcsCommit = swVcsCommit,
        )
    }

    companion object : MavMessage.MavCompanion<UavcanNodeInfo> {
        @Suppress("DEPRECATION")
        private val codec = MessageCodec(
            io.dronefleet.mavlink.common.UavcanNodeInfo::class.java,
            UavcanNodeInfo::class.java,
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

        override fun deserialize(bytes: ByteArray): UavcanNodeInfo = codec.deserialize(bytes)

        fun builder(builderAction: Builder.() -> Unit): UavcanNodeInfo = Builder().apply(builderAction).build()

        operator fun invoke(builderAction: Builder.() -> Unit): UavcanNodeInfo = builder(builderAction)
    }
}
