// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink field layout).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavBitmaskValue
import com.divpundir.mavlink.api.MavMessage
import com.divpundir.mavlink.definitions.MessageCodec

/**
 * MAVLink message AUTOPILOT_VERSION (id 148).
 * Properties keep the definition's field order; the id, CRC extra and wire layout are taken at run time from
 * [io.dronefleet.mavlink.common.AutopilotVersion].
 */
data class AutopilotVersion(
    val capabilities: MavBitmaskValue<MavProtocolCapability> = MavBitmaskValue.fromValue(0u),
    @get:JvmName("getFlightSwVersion")
    val flightSwVersion: UInt = 0u,
    @get:JvmName("getMiddlewareSwVersion")
    val middlewareSwVersion: UInt = 0u,
    @get:JvmName("getOsSwVersion")
    val osSwVersion: UInt = 0u,
    @get:JvmName("getBoardVersion")
    val boardVersion: UInt = 0u,
    val flightCustomVersion: List<UByte> = emptyList(),
    val middlewareCustomVersion: List<UByte> = emptyList(),
    val osCustomVersion: List<UByte> = emptyList(),
    @get:JvmName("getVendorId")
    val vendorId: UShort = 0u,
    @get:JvmName("getProductId")
    val productId: UShort = 0u,
    @get:JvmName("getUid")
    val uid: ULong = 0uL,
    val uid2: List<UByte> = emptyList(),
) : MavMessage<AutopilotVersion> {
    override val instanceCompanion: MavMessage.MavCompanion<AutopilotVersion> get() = Companion

    override fun serializeV1(): ByteArray = codec.serializeV1(this)

    override fun serializeV2(): ByteArray = codec.serializeV2(this)

    class Builder {
        var capabilities: MavBitmaskValue<MavProtocolCapability> = MavBitmaskValue.fromValue(0u)
        @get:JvmName("getFlightSwVersion")
        @set:JvmName("setFlightSwVersion")
        var flightSwVersion: UInt = 0u
        @get:JvmName("getMiddlewareSwVersion")
        @set:JvmName("setMiddlewareSwVersion")
        var middlewareSwVersion: UInt = 0u
        @get:JvmName("getOsSwVersion")
        @set:JvmName("setOsSwVersion")
        var osSwVersion: UInt = 0u
        @get:JvmName("getBoardVersion")
        @set:JvmName("setBoardVersion")
        var boardVersion: UInt = 0u
        var flightCustomVersion: List<UByte> = emptyList()
        var middlewareCustomVersion: List<UByte> = emptyList()
        var osCustomVersion: List<UByte> = emptyList()
        @get:JvmName("getVendorId")
        @set:JvmName("setVendorId")
        var vendorId: UShort = 0u
        @get:JvmName("getProductId")
        @set:JvmName("setProductId")
        var productId: UShort = 0u
        @get:JvmName("getUid")
        @set:JvmName("setUid")
        var uid: ULong = 0uL
        var uid2: List<UByte> = emptyList()

        fun build(): AutopilotVersion = AutopilotVersion(
            capabilities = capabilities,
            flightSwVersion = flightSwVersion,
            middlewareSwVersion = middlewareSwVersion,
            osSwVersion = osSwVersion,
            boardVersion = boardVersion,
            flightCustomVersion = flightCustomVersion,
            middlewareCustomVersion = middlewareCustomVersion,
            osCustomVersion = osCustomVersion,
            vendorId = vendorId,
            productId = productId,
            uid = uid,
            uid2 = uid2,
        )
    }

    /**
     * Unlike mavlink-kotlin, whose companion holds the id and CRC extra as fixed constants and
     * reads the payload bytes itself, this one answers id, crcExtra and deserialize through a
     * MessageCodec built on the io.dronefleet AutopilotVersion class.
     */
    companion object : MavMessage.MavCompanion<AutopilotVersion> {
        @Suppress("DEPRECATION")
        private val codec = MessageCodec(
            io.dronefleet.mavlink.common.AutopilotVersion::class.java,
            AutopilotVersion::class.java,
            Builder::class.java,
            { (it as Builder).build() },
        )

        @Suppress("INAPPLICABLE_JVM_NAME")
        @get:JvmName("getId_pVg5ArA")
        override val id: UInt get() = codec.id

        override val crcExtra: Byte get() = codec.crcExtra

        override fun deserialize(bytes: ByteArray): AutopilotVersion = codec.deserialize(bytes)

        fun builder(builderAction: Builder.() -> Unit): AutopilotVersion = Builder().apply(builderAction).build()

        operator fun invoke(builderAction: Builder.() -> Unit): AutopilotVersion = builder(builderAction)
    }
}
