// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink enum values).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavEnum

/**
 * MAVLink enum MAV_BATTERY_CHARGE_STATE (values from [io.dronefleet.mavlink.common.MavBatteryChargeState]).
 */
enum class MavBatteryChargeState(
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("getValue_pVg5ArA")
    override val value: UInt,
) : MavEnum {
    UNDEFINED(0u),
    OK(1u),
    LOW(2u),
    CRITICAL(3u),
    EMERGENCY(4u),
    FAILED(5u),
    UNHEALTHY(6u),
    CHARGING(7u),
    ;

    companion object : MavEnum.MavCompanion<MavBatteryChargeState> {
        @Suppress("INAPPLICABLE_JVM_NAME")
        @JvmName("getEntryFromValueOrNull_WZ4Q5Ns")
        override fun getEntryFromValueOrNull(value: UInt): MavBatteryChargeState? = entries.firstOrNull { it.value == value }
    }
}
