// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink enum values).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavEnum

/**
 * MAVLink enum MAV_MISSION_TYPE (values from [io.dronefleet.mavlink.common.MavMissionType]).
 */
enum class MavMissionType(
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("getValue_pVg5ArA")
    override val value: UInt,
) : MavEnum {
    MISSION(0u),
    FENCE(1u),
    RALLY(2u),
    ALL(255u),
    ;

    companion object : MavEnum.MavCompanion<MavMissionType> {
        @Suppress("INAPPLICABLE_JVM_NAME")
        @JvmName("getEntryFromValueOrNull_WZ4Q5Ns")
        override fun getEntryFromValueOrNull(value: UInt): MavMissionType? = entries.firstOrNull { it.value == value }
    }
}
