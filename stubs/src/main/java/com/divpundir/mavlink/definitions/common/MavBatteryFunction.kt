// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink enum values).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavEnum

/**
 * MAVLink enum MAV_BATTERY_FUNCTION (values from [io.dronefleet.mavlink.common.MavBatteryFunction]).
 */
enum class MavBatteryFunction(
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("getValue_pVg5ArA")
    override val value: UInt,
) : MavEnum {
    UNKNOWN(0u),
    ALL(1u),
    PROPULSION(2u),
    AVIONICS(3u),
    MAV_BATTERY_TYPE_PAYLOAD(4u),
    ;

    companion object : MavEnum.MavCompanion<MavBatteryFunction> {
        @Suppress("INAPPLICABLE_JVM_NAME")
        @JvmName("getEntryFromValueOrNull_WZ4Q5Ns")
        override fun getEntryFromValueOrNull(value: UInt): MavBatteryFunction? = entries.firstOrNull { it.value == value }
    }
}
