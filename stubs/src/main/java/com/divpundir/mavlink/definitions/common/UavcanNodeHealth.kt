// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink enum values).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavEnum

/**
 * MAVLink enum UAVCAN_NODE_HEALTH (values from [io.dronefleet.mavlink.common.UavcanNodeHealth]).
 */
enum class UavcanNodeHealth(
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("getValue_pVg5ArA")
    override val value: UInt,
) : MavEnum {
    OK(0u),
    WARNING(1u),
    ERROR(2u),
    CRITICAL(3u),
    ;

    companion object : MavEnum.MavCompanion<UavcanNodeHealth> {
        @Suppress("INAPPLICABLE_JVM_NAME")
        @JvmName("getEntryFromValueOrNull_WZ4Q5Ns")
        override fun getEntryFromValueOrNull(value: UInt): UavcanNodeHealth? = entries.firstOrNull { it.value == value }
    }
}
