// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink field layout).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavMessage
import com.divpundir.mavlink.definitions.MessageCodec

/**
 * MAVLink message TERRAIN_DATA (id 134).
 * Properties keep the definition's field order; the id, CRC extra and wire layout are taken at run time from
 * [io.dronefleet.mavlink.common.TerrainData].
 */
data class TerrainData(
    val lat: Int = 0,
    val lon: Int = 0,
    @get:JvmName("getGridSpacing")
    val gridSpacing: UShort = 0u,
    @get:JvmName("getGridbit")
    val gridbit: UByte = 0u,
    val data: List<Short> = emptyList(),
) : MavMessage<TerrainData> {
    override val instanceCompanion: MavMessage.MavCompanion<TerrainData> get() = Companion

    override fun serializeV1(): ByteArray = codec.serializeV1(this)

    override fun serializeV2(): ByteArray = codec.serializeV2(this)

    class Builder {
        var lat: Int = 0
        var lon: Int = 0
        @get:JvmName("getGridSpacing")
        @set:JvmName("setGridSpacing")
        var gridSpacing: UShort = 0u
        @get:JvmName("getGridbit")
        @set:JvmName("setGridbit")
        var gridbit: UByte = 0u
        var data: List<Short> = emptyList()

        fun build(): TerrainData = TerrainData(
            lat = lat,
            lon = lon,
            gridSpacing = gridSpacing,
            gridbit = gridbit,
            data = data,
        )
    }

    companion object : MavMessage.MavCompanion<TerrainData> {
        @Suppress("DEPRECATION")
        private val codec = MessageCodec(
            io.dronefleet.mavlink.common.TerrainData::class.java,
            TerrainData::class.java,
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

        override fun deserialize(bytes: ByteArray): TerrainData = codec.deserialize(bytes)

        fun builder(builderAction: Builder.() -> Unit): TerrainData = Builder().apply(builderAction).build()

        operator fun invoke(builderAction: Builder.() -> Unit): TerrainData = builder(builderAction)
    }
}
