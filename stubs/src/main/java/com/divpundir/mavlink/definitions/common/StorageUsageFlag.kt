// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink enum values).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavEnum

/**
 * MAVLink bitmask enum STORAGE_USAGE_FLAG (values from [io.dronefleet.mavlink.common.StorageUsageFlag]).
 */
enum class StorageUsageFlag(
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("getValue_pVg5ArA")
    override val value: UInt,
) : MavEnum {
    SET(1u),
    PHOTO(2u),
    VIDEO(4u),
    LOGS(8u),
    ;

    companion object : MavEnum.MavCompanion<StorageUsageFlag> {
        @Suppress("INAPPLICABLE_JVM_NAME")
        @JvmName("getEntryFromValueOrNull_WZ4Q5Ns")
        override fun getEntryFromValueOrNull(value: UInt): StorageUsageFlag? = entries.firstOrNull { it.value == value }
    }
}
