// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink enum values).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavEnum

/**
 * MAVLink enum MAV_LANDED_STATE (values from [io.dronefleet.mavlink.common.MavLandedState]).
 */
enum class MavLandedState(
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("getValue_pVg5ArA")
    override val value: UInt,
) : MavEnum {
    UNDEFINED(0u),
    ON_GROUND(1u),
    IN_AIR(2u),
    TAKEOFF(3u),
    LANDING(4u),
    ;

    companion object : MavEnum.MavCompanion<MavLandedState> {
        @Suppress("INAPPLICABLE_JVM_NAME")
        @JvmName("getEntryFromValueOrNull_WZ4Q5Ns")
        override fun getEntryFromValueOrNull(value: UInt): MavLandedState? = entries.firstOrNull { it.value == value }
    }
}
