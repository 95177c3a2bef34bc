// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink field layout).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavEnumValue
import com.divpundir.mavlink.api.MavMessage
import com.divpundir.mavlink.definitions.MessageCodec

/**
 * MAVLink message STATUSTEXT (id 253).
 * Properties keep the definition's field order; the id, CRC extra and wire layout are taken at run time from
 * [io.dronefleet.mavlink.common.Statustext].
 */
data class Statustext(
    val severity: MavEnumValue<MavSeverity> = MavEnumValue.fromValue(0u),
    val text: String = "",
    @get:JvmName("getId")
    val id: UShort = 0u,
    @get:JvmName("getChunkSeq")
    val chunkSeq: UByte = 0u,
) : MavMessage<Statustext> {
    override val instanceCompanion: MavMessage.MavCompanion<Statustext> get() = Companion

    override fun serializeV1(): ByteArray = codec.serializeV1(this)

    override fun serializeV2(): ByteArray = codec.serializeV2(this)

    class Builder {
        var severity: MavEnumValue<MavSeverity> = MavEnumValue.fromValue(0u)
        var text: String = ""
        @get:JvmName("getId")
        @set:JvmName("setId")
        var id: UShort = 0u
        @get:JvmName("getChunkSeq")
        @set:JvmName("setChunkSeq")
        var chunkSeq: UByte = 0u

        fun build(): Statustext = Statustext(
            severity = severity,
            text = text,
            id = id,
            chunkSeq = chunkSeq,
        )
    }

    companion object : MavMessage.MavCompanion<Statustext> {
        @Suppress("DEPRECATION")
        private val codec = MessageCodec(
            io.dronefleet.mavlink.common.Statustext::class.java,
            Statustext::class.java,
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

        override fun deserialize(bytes: ByteArray): Statustext = codec.deserialize(bytes)

        fun builder(builderAction: Builder.() -> Unit): Statustext = Builder().apply(builderAction).build()

        operator fun invoke(builderAction: Builder.() -> Unit): Statustext = builder(builderAction)
    }
}
