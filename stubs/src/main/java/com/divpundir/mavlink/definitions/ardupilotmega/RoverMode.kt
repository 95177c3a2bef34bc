// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink enum values).
package com.divpundir.mavlink.definitions.ardupilotmega

import com.divpundir.mavlink.api.MavEnum

/**
 * MAVLink enum ROVER_MODE (values from [io.dronefleet.mavlink.ardupilotmega.RoverMode]).
 */
enum class RoverMode(
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("getValue_pVg5ArA")
    override val value: UInt,
) : MavEnum {
    MANUAL(0u),
    ACRO(1u),
    STEERING(3u),
    HOLD(4u),
    LOITER(5u),
    FOLLOW(6u),
    SIMPLE(7u),
    AUTO(10u),
    RTL(11u),
    SMART_RTL(12u),
    GUIDED(15u),
    INITIALIZING(16u),
    // newer entry, not in io.dronefleet 1.1.11
    CIRCLE(9u),
    // newer entry, not in io.dronefleet 1.1.11
    DOCK(8u),
    ;

    companion object : MavEnum.MavCompanion<RoverMode> {
        @Suppress("INAPPLICABLE_JVM_NAME")
        @JvmName("getEntryFromValueOrNull_WZ4Q5Ns")
        override fun getEntryFromValueOrNull(value: UInt): RoverMode? = entries.firstOrNull { it.value == value }
    }
}
