// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink field layout).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavMessage
import com.divpundir.mavlink.definitions.MessageCodec

/**
 * MAVLink message REQUEST_DATA_STREAM (id 66).
 * Properties keep the definition's field order; the id, CRC extra and wire layout are taken at run time from
 * [io.dronefleet.mavlink.common.RequestDataStream].
 */
data class RequestDataStream(
    @get:JvmName("getTargetSystem")
    val targetSystem: UByte = 0u,
    @get:JvmName("getTargetComponent")
    val targetComponent: UByte = 0u,
    @get:JvmName("getReqStreamId")
    val reqStreamId: UByte = 0u,
    @get:JvmName("getReqMessageRate")
    val reqMessageRate: UShort = 0u,
    @get:JvmName("getStartStop")
    val startStop: UByte = 0u,
) : MavMessage<RequestDataStream> {
    override val instanceCompanion: MavMessage.MavCompanion<RequestDataStream> get() = Companion

    /**
     * This stub leaves encoding to the shared codec rather than writing the fields itself as
     * mavlink-kotlin does.
     */
    override fun serializeV1(): ByteArray = codec.serializeV1(this)

    override fun serializeV2(): ByteArray = codec.serializeV2(this)

    class Builder {
        @get:JvmName("getTargetSystem")
        @set:JvmName("setTargetSystem")
        var targetSystem: UByte = 0u
        @get:JvmName("getTargetComponent")
        @set:JvmName("setTargetComponent")
        var targetComponent: UByte = 0u
        @get:JvmName("getReqStreamId")
        @set:JvmName("setReqStreamId")
        var reqStreamId: UByte = 0u
        @get:JvmName("getReqMessageRate")
        @set:JvmName("setReqMessageRate")
        var reqMessageRate: UShort = 0u
        @get:JvmName("getStartStop")
        @set:JvmName("setStartStop")
        var startStop: UByte = 0u

        fun build(): RequestDataStream = RequestDataStream(
            targetSystem = targetSystem,
            targetComponent = targetComponent,
            reqStreamId = reqStreamId,
            reqMessageRate = reqMessageRate,
            startStop = startStop,
        )
    }

    companion object : MavMessage.MavCompanion<RequestDataStream> {
        @Suppress("DEPRECATION")
        private val codec = MessageCodec(
            io.dronefleet.mavlink.common.RequestDataStream::class.java,
            RequestDataStream::class.java,
            Builder::class.java,
            { (it as Builder).build() },
        )

        /**
         * This stub fetches the id and the CRC extra from the codec. mavlink-kotlin's generated
         * companion holds them as fixed values.
         */
        @Suppress("INAPPLICABLE_JVM_NAME")
        @get:JvmName("getId_pVg5ArA")
        override val id: UInt get() = codec.id

        override val crcExtra: Byte get() = codec.crcExtra

        override fun deserialize(bytes: ByteArray): RequestDataStream = codec.deserialize(bytes)

        fun builder(builderAction: Builder.() -> Unit): RequestDataStream = Builder().apply(builderAction).build()

        operator fun invoke(builderAction: Builder.() -> Unit): RequestDataStream = builder(builderAction)
    }
}
