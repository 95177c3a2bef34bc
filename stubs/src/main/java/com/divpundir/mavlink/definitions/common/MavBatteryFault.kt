// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink enum values).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavEnum

/**
 * MAVLink bitmask enum MAV_BATTERY_FAULT (values from [io.dronefleet.mavlink.common.MavBatteryFault]).
 */
enum class MavBatteryFault(
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("getValue_pVg5ArA")
    override val value: UInt,
) : MavEnum {
    DEEP_DISCHARGE(1u),
    SPIKES(2u),
    CELL_FAIL(4u),
    OVER_CURRENT(8u),
    OVER_TEMPERATURE(16u),
    UNDER_TEMPERATURE(32u),
    INCOMPATIBLE_VOLTAGE(64u),
    INCOMPATIBLE_FIRMWARE(128u),
    BATTERY_FAULT_INCOMPATIBLE_CELLS_CONFIGURATION(256u),
    ;

    companion object : MavEnum.MavCompanion<MavBatteryFault> {
        @Suppress("INAPPLICABLE_JVM_NAME")
        @JvmName("getEntryFromValueOrNull_WZ4Q5Ns")
        override fun getEntryFromValueOrNull(value: UInt): MavBatteryFault? = entries.firstOrNull { it.value == value }
    }
}
