// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink enum values).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavEnum

/**
 * MAVLink enum STORAGE_TYPE (values from [io.dronefleet.mavlink.common.StorageType]).
 */
enum class StorageType(
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("getValue_pVg5ArA")
    override val value: UInt,
) : MavEnum {
    UNKNOWN(0u),
    USB_STICK(1u),
    SD(2u),
    MICROSD(3u),
    CF(4u),
    CFE(5u),
    XQD(6u),
    HD(7u),
    OTHER(254u),
    ;

    companion object : MavEnum.MavCompanion<StorageType> {
        @Suppress("INAPPLICABLE_JVM_NAME")
        @JvmName("getEntryFromValueOrNull_WZ4Q5Ns")
        override fun getEntryFromValueOrNull(value: UInt): StorageType? = entries.firstOrNull { it.value == value }
    }
}
