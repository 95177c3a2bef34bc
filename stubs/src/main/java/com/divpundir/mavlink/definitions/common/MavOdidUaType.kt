// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink enum values).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavEnum

/**
 * MAVLink enum MAV_ODID_UA_TYPE (values from [io.dronefleet.mavlink.common.MavOdidUaType]).
 */
enum class MavOdidUaType(
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("getValue_pVg5ArA")
    override val value: UInt,
) : MavEnum {
    NONE(0u),
    AEROPLANE(1u),
    HELICOPTER_OR_MULTIROTOR(2u),
    GYROPLANE(3u),
    HYBRID_LIFT(4u),
    ORNITHOPTER(5u),
    GLIDER(6u),
    KITE(7u),
    FREE_BALLOON(8u),
    CAPTIVE_BALLOON(9u),
    AIRSHIP(10u),
    FREE_FALL_PARACHUTE(11u),
    ROCKET(12u),
    TETHERED_POWERED_AIRCRAFT(13u),
    GROUND_OBSTACLE(14u),
    OTHER(15u),
    ;

    companion object : MavEnum.MavCompanion<MavOdidUaType> {
        @Suppress("INAPPLICABLE_JVM_NAME")
        @JvmName("getEntryFromValueOrNull_WZ4Q5Ns")
        override fun getEntryFromValueOrNull(value: UInt): MavOdidUaType? = entries.firstOrNull { it.value == value }
    }
}
