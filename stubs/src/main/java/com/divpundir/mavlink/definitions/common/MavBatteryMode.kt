// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink enum values).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavEnum

/**
 * MAVLink enum MAV_BATTERY_MODE (values from [io.dronefleet.mavlink.common.MavBatteryMode]).
 */
enum class MavBatteryMode(
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("getValue_pVg5ArA")
    override val value: UInt,
) : MavEnum {
    UNKNOWN(0u),
    AUTO_DISCHARGING(1u),
    HOT_SWAP(2u),
    ;

    companion object : MavEnum.MavCompanion<MavBatteryMode> {
        @Suppress("INAPPLICABLE_JVM_NAME")
        @JvmName("getEntryFromValueOrNull_WZ4Q5Ns")
        override fun getEntryFromValueOrNull(value: UInt): MavBatteryMode? = entries.firstOrNull { it.value == value }
    }
}
