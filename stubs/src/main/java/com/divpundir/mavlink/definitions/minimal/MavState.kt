// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink enum values).
package com.divpundir.mavlink.definitions.minimal

import com.divpundir.mavlink.api.MavEnum

/**
 * MAVLink enum MAV_STATE (values from [io.dronefleet.mavlink.minimal.MavState]).
 */
enum class MavState(
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("getValue_pVg5ArA")
    override val value: UInt,
) : MavEnum {
    UNINIT(0u),
    BOOT(1u),
    CALIBRATING(2u),
    STANDBY(3u),
    ACTIVE(4u),
    CRITICAL(5u),
    EMERGENCY(6u),
    POWEROFF(7u),
    FLIGHT_TERMINATION(8u),
    ;

    companion object : MavEnum.MavCompanion<MavState> {
        @Suppress("INAPPLICABLE_JVM_NAME")
        @JvmName("getEntryFromValueOrNull_WZ4Q5Ns")
        override fun getEntryFromValueOrNull(value: UInt): MavState? = entries.firstOrNull { it.value == value }
    }
}
