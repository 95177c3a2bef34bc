// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink field layout).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavMessage
import com.divpundir.mavlink.definitions.MessageCodec

/**
 * MAVLink message TERRAIN_REPORT (id 136).
 * Properties keep the definition's field order; the id, CRC extra and wire layout are taken at run time from
 * [io.dronefleet.mavlink.common.TerrainReport].
 */
data class TerrainReport(
    val lat: Int = 0,
    val lon: Int = 0,
    @get:JvmName("getSpacing")
    val spacing: UShort = 0u,
    val terrainHeight: Float = 0F,
    val currentHeight: Float = 0F,
    @get:JvmName("getPending")
    val pending: UShort = 0u,
    @get:JvmName("getLoaded")
    val loaded: UShort = 0u,
) : MavMessage<TerrainReport> {
    override val instanceCompanion: MavMessage.MavCompanion<TerrainReport> get() = Companion

    override fun serializeV1(): ByteArray = codec.serializeV1(this)

    override fun serializeV2(): ByteArray = codec.serializeV2(this)

    class Builder {
        var lat: Int = 0
        var lon: Int = 0
        @get:JvmName("getSpacing")
        @set:JvmName("setSpacing")
        var spacing: UShort = 0u
        var terrainHeight: Float = 0F
        var currentHeight: Float = 0F
        @get:JvmName("getPending")
        @set:JvmName("setPending")
        var pending: UShort = 0u
        @get:JvmName("getLoaded")
        @set:JvmName("setLoaded")
        var loaded: UShort = 0u

        fun build(): TerrainReport = TerrainReport(
            lat = lat,
            lon = lon,
            spacing = spacing,
            terrainHeight = terrainHeight,
            currentHeight = currentHeight,
            pending = pending,
            loaded = loaded,
        )
    }

    companion object : MavMessage.MavCompanion<TerrainReport> {
        @Suppress("DEPRECATION")
        private val codec = MessageCodec(
            io.dronefleet.mavlink.common.TerrainReport::class.java,
            TerrainReport::class.java,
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

        override fun deserialize(bytes: ByteArray): TerrainReport = codec.deserialize(bytes)

        fun builder(builderAction: Builder.() -> Unit): TerrainReport = Builder().apply(builderAction).build()

        operator fun invoke(builderAction: Builder.() -> Unit): TerrainReport = builder(builderAction)
    }
}
