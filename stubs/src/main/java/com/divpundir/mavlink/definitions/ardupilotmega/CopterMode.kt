// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink enum values).
package com.divpundir.mavlink.definitions.ardupilotmega

import com.divpundir.mavlink.api.MavEnum

/**
 * MAVLink enum COPTER_MODE (values from [io.dronefleet.mavlink.ardupilotmega.CopterMode]).
 */
enum class CopterMode(
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("getValue_pVg5ArA")
    override val value: UInt,
) : MavEnum {
    STABILIZE(0u),
    ACRO(1u),
    ALT_HOLD(2u),
    AUTO(3u),
    GUIDED(4u),
    LOITER(5u),
    RTL(6u),
    CIRCLE(7u),
    LAND(9u),
    DRIFT(11u),
    SPORT(13u),
    FLIP(14u),
    AUTOTUNE(15u),
    POSHOLD(16u),
    BRAKE(17u),
    THROW(18u),
    AVOID_ADSB(19u),
    GUIDED_NOGPS(20u),
    SMART_RTL(21u),
    FLOWHOLD(22u),
    FOLLOW(23u),
    ZIGZAG(24u),
    SYSTEMID(25u),
    AUTOROTATE(26u),
    AUTO_RTL(27u),
    // newer entry, not in io.dronefleet 1.1.11
    TURTLE(28u),
    ;

    companion object : MavEnum.MavCompanion<CopterMode> {
        @Suppress("INAPPLICABLE_JVM_NAME")
        @JvmName("getEntryFromValueOrNull_WZ4Q5Ns")
        override fun getEntryFromValueOrNull(value: UInt): CopterMode? = entries.firstOrNull { it.value == value }
    }
}
