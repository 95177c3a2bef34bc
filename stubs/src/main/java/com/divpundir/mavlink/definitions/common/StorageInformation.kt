// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink field layout).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavBitmaskValue
import com.divpundir.mavlink.api.MavEnumValue
import com.divpundir.mavlink.api.MavMessage
import com.divpundir.mavlink.definitions.MessageCodec

/**
 * MAVLink message STORAGE_INFORMATION (id 261).
 * Properties keep the definition's field order; the id, CRC extra and wire layout are taken at run time from
 * [io.dronefleet.mavlink.common.StorageInformation].
 */
data class StorageInformation(
    @get:JvmName("getTimeBootMs")
    val timeBootMs: UInt = 0u,
    @get:JvmName("getStorageId")
    val storageId: UByte = 0u,
    @get:JvmName("getStorageCount")
    val storageCount: UByte = 0u,
    val status: MavEnumValue<StorageStatus> = MavEnumValue.fromValue(0u),
    val totalCapacity: Float = 0F,
    val usedCapacity: Float = 0F,
    val availableCapacity: Float = 0F,
    val readSpeed: Float = 0F,
    val writeSpeed: Float = 0F,
    val type: MavEnumValue<StorageType> = MavEnumValue.fromValue(0u),
    val name: String = "",
    val storageUsage: MavBitmaskValue<StorageUsageFlag> = MavBitmaskValue.fromValue(0u),
) : MavMessage<StorageInformation> {
    override val instanceCompanion: MavMessage.MavCompanion<StorageInformation> get() = Companion

    override fun serializeV1(): ByteArray = codec.serializeV1(this)

    override fun serializeV2(): ByteArray = codec.serializeV2(this)

    class Builder {
        @get:JvmName("getTimeBootMs")
        @set:JvmName("setTimeBootMs")
        var timeBootMs: UInt = 0u
        @get:JvmName("getStorageId")
        @set:JvmName("setStorageId")
        var storageId: UByte = 0u
        @get:JvmName("getStorageCount")
        @set:JvmName("setStorageCount")
        var storageCount: UByte = 0u
        var status: MavEnumValue<StorageStatus> = MavEnumValue.fromValue(0u)
        var totalCapacity: Float = 0F
        var usedCapacity: Float = 0F
        var availableCapacity: Float = 0F
        var readSpeed: Float = 0F
        var writeSpeed: Float = 0F
        var type: MavEnumValue<StorageType> = MavEnumValue.fromValue(0u)
        var name: String = ""
        var storageUsage: MavBitmaskValue<StorageUsageFlag> = MavBitmaskValue.fromValue(0u)

        fun build(): StorageInformation = StorageInformation(
            timeBootMs = timeBootMs,
            storageId = storageId,
            storageCount = storageCount,
            status = status,
            totalCapacity = totalCapacity,
            usedCapacity = usedCapacity,
            availableCapacity = availableCapacity,
            readSpeed = readSpeed,
            writeSpeed = writeSpeed,
            type = type,
            name = name,
            storageUsage = storageUsage,
        )
    }

    companion object : MavMessage.MavCompanion<StorageInformation> {
        @Suppress("DEPRECATION")
        private val codec = MessageCodec(
            io.dronefleet.mavlink.common.StorageInformation::class.java,
            StorageInformation::class.java,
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

        override fun deserialize(bytes: ByteArray): StorageInformation = codec.deserialize(bytes)

        fun builder(builderAction: Builder.() -> Unit): StorageInformation = Builder().apply(builderAction).build()

        operator fun invoke(builderAction: Builder.() -> Unit): StorageInformation = builder(builderAction)
    }
}
