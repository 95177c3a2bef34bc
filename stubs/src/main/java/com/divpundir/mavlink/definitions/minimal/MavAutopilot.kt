// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink enum values).
package com.divpundir.mavlink.definitions.minimal

import com.divpundir.mavlink.api.MavEnum

/**
 * MAVLink enum MAV_AUTOPILOT (values from [io.dronefleet.mavlink.minimal.MavAutopilot]).
 */
enum class MavAutopilot(
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("getValue_pVg5ArA")
    override val value: UInt,
) : MavEnum {
    GENERIC(0u),
    RESERVED(1u),
    SLUGS(2u),
    ARDUPILOTMEGA(3u),
    OPENPILOT(4u),
    GENERIC_WAYPOINTS_ONLY(5u),
    GENERIC_WAYPOINTS_AND_SIMPLE_NAVIGATION_ONLY(6u),
    GENERIC_MISSION_FULL(7u),
    INVALID(8u),
    PPZ(9u),
    UDB(10u),
    FP(11u),
    PX4(12u),
    SMACCMPILOT(13u),
    AUTOQUAD(14u),
    ARMAZILA(15u),
    AEROB(16u),
    ASLUAV(17u),
    SMARTAP(18u),
    AIRRAILS(19u),
    REFLEX(20u),
    ;

    companion object : MavEnum.MavCompanion<MavAutopilot> {
        @Suppress("INAPPLICABLE_JVM_NAME")
        @JvmName("getEntryFromValueOrNull_WZ4Q5Ns")
        override fun getEntryFromValueOrNull(value: UInt): MavAutopilot? = entries.firstOrNull { it.value == value }
    }
}
