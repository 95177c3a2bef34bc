// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink enum values).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavEnum

/**
 * MAVLink enum MAV_BATTERY_TYPE (values from [io.dronefleet.mavlink.common.MavBatteryType]).
 */
enum class MavBatteryType(
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("getValue_pVg5ArA")
    override val value: UInt,
) : MavEnum {
    UNKNOWN(0u),
    LIPO(1u),
    LIFE(2u),
    LION(3u),
    NIMH(4u),
    ;

    companion object : MavEnum.MavCompanion<MavBatteryType> {
        @Suppress("INAPPLICABLE_JVM_NAME")
        @JvmName("getEntryFromValueOrNull_WZ4Q5Ns")
        override fun getEntryFromValueOrNull(value: UInt): MavBatteryType? = entries.firstOrNull { it.value == value }
    }
}
