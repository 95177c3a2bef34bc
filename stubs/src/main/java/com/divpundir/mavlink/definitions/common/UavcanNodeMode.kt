// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink enum values).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavEnum

/**
 * MAVLink enum UAVCAN_NODE_MODE (values from [io.dronefleet.mavlink.common.UavcanNodeMode]).
 */
enum class UavcanNodeMode(
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("getValue_pVg5ArA")
    override val value: UInt,
) : MavEnum {
    OPERATIONAL(0u),
    INITIALIZATION(1u),
    MAINTENANCE(2u),
    SOFTWARE_UPDATE(3u),
    OFFLINE(7u),
    ;

    companion object : MavEnum.MavCompanion<UavcanNodeMode> {
        @Suppress("INAPPLICABLE_JVM_NAME")
        @JvmName("getEntryFromValueOrNull_WZ4Q5Ns")
        override fun getEntryFromValueOrNull(value: UInt): UavcanNodeMode? = entries.firstOrNull { it.value == value }
    }
}
