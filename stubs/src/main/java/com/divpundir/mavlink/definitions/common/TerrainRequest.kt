// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink field layout).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavMessage
import com.divpundir.mavlink.definitions.MessageCodec

/**
 * MAVLink message TERRAIN_REQUEST (id 133).
 * Properties keep the definition's field order; the id, CRC extra and wire layout are taken at run time from
 * [io.dronefleet.mavlink.common.TerrainRequest].
 */
data class TerrainRequest(
    val lat: Int = 0,
    val lon: Int = 0,
    @get:JvmName("getGridSpacing")
    val gridSpacing: UShort = 0u,
    @get:JvmName("getMask")
    val mask: ULong = 0uL,
) : MavMessage<TerrainRequest> {
    override val instanceCompanion: MavMessage.MavCompanion<TerrainRequest> get() = Companion

    override fun serializeV1(): ByteArray = codec.serializeV1(this)

    override fun serializeV2(): ByteArray = codec.serializeV2(this)

    class Builder {
        var lat: Int = 0
        var lon: Int = 0
        @get:JvmName("getGridSpacing")
        @set:JvmName("setGridSpacing")
        var gridSpacing: UShort = 0u
        @get:JvmName("getMask")
        @set:JvmName("setMask")
        var mask: ULong = 0uL

        fun build(): TerrainRequest = TerrainRequest(
            lat = lat,
            lon = lon,
            gridSpacing = gridSpacing,
            mask = mask,
        )
    }

    companion object : MavMessage.MavCompanion<TerrainRequest> {
        @Suppress("DEPRECATION")
        private val codec = MessageCodec(
            io.dronefleet.mavlink.common.TerrainRequest::class.java,
            TerrainRequest::class.java,
            Builder::class.java,
            { (it as Builder).build() },
        )

        @Suppress("INAPPLICABLE_JVM_NAME")
        @get:JvmName("getId_pVg5ArA")
        override val id: UInt get() = codec.id

        override val crcExtra: Byte get() = codec.crcExtra

        override fun deserialize(bytes: ByteArray): TerrainRequest = codec.deserialize(bytes)

        fun builder(builderAction: Builder.() -> Unit): TerrainRequest = Builder().apply(builderAction).build()

        operator fun invoke(builderAction: Builder.() -> Unit): TerrainRequest = builder(builderAction)
    }
}
