// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink enum values).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavEnum

/**
 * MAVLink enum MAV_MISSION_RESULT (values from [io.dronefleet.mavlink.common.MavMissionResult]).
 */
enum class MavMissionResult(
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("getValue_pVg5ArA")
    override val value: UInt,
) : MavEnum {
    MAV_MISSION_ACCEPTED(0u),
    MAV_MISSION_ERROR(1u),
    MAV_MISSION_UNSUPPORTED_FRAME(2u),
    MAV_MISSION_UNSUPPORTED(3u),
    MAV_MISSION_NO_SPACE(4u),
    MAV_MISSION_INVALID(5u),
    MAV_MISSION_INVALID_PARAM1(6u),
    MAV_MISSION_INVALID_PARAM2(7u),
    MAV_MISSION_INVALID_PARAM3(8u),
    MAV_MISSION_INVALID_PARAM4(9u),
    MAV_MISSION_INVALID_PARAM5_X(10u),
    MAV_MISSION_INVALID_PARAM6_Y(11u),
    MAV_MISSION_INVALID_PARAM7(12u),
    MAV_MISSION_INVALID_SEQUENCE(13u),
    MAV_MISSION_DENIED(14u),
    MAV_MISSION_OPERATION_CANCELLED(15u),
    ;

    companion object : MavEnum.MavCompanion<MavMissionResult> {
        @Suppress("INAPPLICABLE_JVM_NAME")
        @JvmName("getEntryFromValueOrNull_WZ4Q5Ns")
        override fun getEntryFromValueOrNull(value: UInt): MavMissionResult? = entries.firstOrNull { it.value == value }
    }
}
