// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink field layout).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavMessage
import com.divpundir.mavlink.definitions.MessageCodec

/**
 * MAVLink message FILE_TRANSFER_PROTOCOL (id 110).
 * Properties keep the definition's field order; the id, CRC extra and wire layout are taken at run time from
 * [io.dronefleet.mavlink.common.FileTransferProtocol].
 */
data class FileTransferProtocol(
    @get:JvmName("getTargetNetwork")
    val targetNetwork: UByte = 0u,
    @get:JvmName("getTargetSystem")
    val targetSystem: UByte = 0u,
    @get:JvmName("getTargetComponent")
    val targetComponent: UByte = 0u,
    val payload: List<UByte> = emptyList(),
) : MavMessage<FileTransferProtocol> {
    override val instanceCompanion: MavMessage.MavCompanion<FileTransferProtocol> get() = Companion

    override fun serializeV1(): ByteArray = codec.serializeV1(this)

    override fun serializeV2(): ByteArray = codec.serializeV2(this)

    class Builder {
        @get:JvmName("getTargetNetwork")
        @set:JvmName("setTargetNetwork")
        var targetNetwork: UByte = 0u
        @get:JvmName("getTargetSystem")
        @set:JvmName("setTargetSystem")
        var targetSystem: UByte = 0u
        @get:JvmName("getTargetComponent")
        @set:JvmName("setTargetComponent")
        var targetComponent: UByte = 0u
        var payload: List<UByte> = emptyList()

        fun build(): FileTransferProtocol = FileTransferProtocol(
            targetNetwork = targetNetwork,
            targetSystem = targetSystem,
            targetComponent = targetComponent,
            payload = payload,
        )
    }

    companion object : MavMessage.MavCompanion<FileTransferProtocol> {
        @Suppress("DEPRECATION")
        private val codec = MessageCodec(
            io.dronefleet.mavlink.common.FileTransferProtocol::class.java,
            FileTransferProtocol::class.java,
            Builder::class.java,
            { (it as Builder).build() },
        )

        @Suppress("INAPPLICABLE_JVM_NAME")
        @get:JvmName("getId_pVg5ArA")
        override val id: UInt get() = codec.id

        override val crcExtra: Byte get() = codec.crcExtra

        override fun deserialize(bytes: ByteArray): FileTransferProtocol = codec.deserialize(bytes)

        fun builder(builderAction: Builder.() -> Unit): FileTransferProtocol = Builder().apply(builderAction).build()

        operator fun invoke(builderAction: Builder.() -> Unit): FileTransferProtocol = builder(builderAction)
    }
}
