// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink enum values).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavEnum

/**
 * MAVLink enum STORAGE_STATUS (values from [io.dronefleet.mavlink.common.StorageStatus]).
 */
enum class StorageStatus(
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("getValue_pVg5ArA")
    override val value: UInt,
) : MavEnum {
    EMPTY(0u),
    UNFORMATTED(1u),
    READY(2u),
    NOT_SUPPORTED(3u),
    ;

    companion object : MavEnum.MavCompanion<StorageStatus> {
        @Suppress("INAPPLICABLE_JVM_NAME")
        @JvmName("getEntryFromValueOrNull_WZ4Q5Ns")
        override fun getEntryFromValueOrNull(value: UInt): StorageStatus? = entries.firstOrNull { it.value == value }
    }
}
