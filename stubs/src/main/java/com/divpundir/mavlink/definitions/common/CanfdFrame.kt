// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink field layout).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavMessage
import com.divpundir.mavlink.definitions.MessageCodec

/**
 * MAVLink message CANFD_FRAME (id 387).
 * Properties keep the definition's field order; the id, CRC extra and wire layout are taken at run time from
 * [io.dronefleet.mavlink.common.CanfdFrame].
 */
data class CanfdFrame(
    @get:JvmName("getTargetSystem")
    val targetSystem: UByte = 0u,
    @get:JvmName("getTargetComponent")
    val targetComponent: UByte = 0u,
    @get:JvmName("getBus")
    val bus: UByte = 0u,
    @get:JvmName("getLen")
    val len: UByte = 0u,
    @get:JvmName("getId")
    val id: UInt = 0u,
    val data: List<UByte> = emptyList(),
) : MavMessage<CanfdFrame> {
    override val instanceCompanion: MavMessage.MavCompanion<CanfdFrame> get() = Companion

    override fun serializeV1(): ByteArray = codec.serializeV1(this)

    override fun serializeV2(): ByteArray = codec.serializeV2(this)

    class Builder {
        @get:JvmName("getTargetSystem")
        @set:JvmName("setTargetSystem")
        var targetSystem: UByte = 0u
        @get:JvmName("getTargetComponent")
        @set:JvmName("setTargetComponent")
        var targetComponent: UByte = 0u
        @get:JvmName("getBus")
        @set:JvmName("setBus")
        var bus: UByte = 0u
        @get:JvmName("getLen")
        @set:JvmName("setLen")
        var len: UByte = 0u
        @get:JvmName("getId")
        @set:JvmName("setId")
        var id: UInt = 0u
        var data: List<UByte> = emptyList()

        fun build(): CanfdFrame = CanfdFrame(
            targetSystem = targetSystem,
            targetComponent = targetComponent,
            bus = bus,
            len = len,
            id = id,
            data = data,
        )
    }

    companion object : MavMessage.MavCompanion<CanfdFrame> {
        /**
         * Unlike the library, whose generated companion holds the id and CRC extra as constants
         * and encodes each field in its own code, this stub reads both from this codec and hands
         * it all encoding.
         */
        @Suppress("DEPRECATION")
        private val codec = MessageCodec(
            io.dronefleet.mavlink.common.CanfdFrame::class.java,
            CanfdFrame::class.java,
            Builder::class.java,
            { (it as Builder).build() },
        )

        @Suppress("INAPPLICABLE_JVM_NAME")
        @get:JvmName("getId_pVg5ArA")
        override val id: UInt get() = codec.id

        override val crcExtra: Byte get() = codec.crcExtra

        override fun deserialize(bytes: ByteArray): CanfdFrame = codec.deserialize(bytes)

        fun builder(builderAction: Builder.() -> Unit): CanfdFrame = Builder().apply(builderAction).build()

        operator fun invoke(builderAction: Builder.() -> Unit): CanfdFrame = builder(builderAction)
    }
}
