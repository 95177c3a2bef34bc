// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink enum values).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavEnum

/**
 * MAVLink bitmask enum MAV_SYS_STATUS_SENSOR_EXTENDED (values from [io.dronefleet.mavlink.common.MavSysStatusSensorExtended]).
 */
enum class MavSysStatusSensorExtended(
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("getValue_pVg5ArA")
    override val value: UInt,
) : MavEnum {
    MAV_SYS_STATUS_RECOVERY_SYSTEM(1u),
    ;

    companion object : MavEnum.MavCompanion<MavSysStatusSensorExtended> {
        @Suppress("INAPPLICABLE_JVM_NAME")
        @JvmName("getEntryFromValueOrNull_WZ4Q5Ns")
        override fun getEntryFromValueOrNull(value: UInt): MavSysStatusSensorExtended? = entries.firstOrNull { it.value == value }
    }
}
