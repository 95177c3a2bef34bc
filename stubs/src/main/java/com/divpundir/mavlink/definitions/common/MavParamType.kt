// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink enum values).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavEnum

/**
 * MAVLink enum MAV_PARAM_TYPE (values from [io.dronefleet.mavlink.common.MavParamType]).
 */
enum class MavParamType(
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("getValue_pVg5ArA")
    override val value: UInt,
) : MavEnum {
    UINT8(1u),
    INT8(2u),
    UINT16(3u),
    INT16(4u),
    UINT32(5u),
    INT32(6u),
    UINT64(7u),
    INT64(8u),
    REAL32(9u),
    REAL64(10u),
    ;

    companion object : MavEnum.MavCompanion<MavParamType> {
        @Suppress("INAPPLICABLE_JVM_NAME")
        @JvmName("getEntryFromValueOrNull_WZ4Q5Ns")
        override fun getEntryFromValueOrNull(value: UInt): MavParamType? = entries.firstOrNull { it.value == value }
    }
}
