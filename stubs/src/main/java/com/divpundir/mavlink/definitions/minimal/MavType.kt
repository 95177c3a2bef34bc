// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink enum values).
package com.divpundir.mavlink.definitions.minimal

import com.divpundir.mavlink.api.MavEnum

/**
 * MAVLink enum MAV_TYPE (values from [io.dronefleet.mavlink.minimal.MavType]).
 */
enum class MavType(
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("getValue_pVg5ArA")
    override val value: UInt,
) : MavEnum {
    GENERIC(0u),
    FIXED_WING(1u),
    QUADROTOR(2u),
    COAXIAL(3u),
    HELICOPTER(4u),
    ANTENNA_TRACKER(5u),
    GCS(6u),
    AIRSHIP(7u),
    FREE_BALLOON(8u),
    ROCKET(9u),
    GROUND_ROVER(10u),
    SURFACE_BOAT(11u),
    SUBMARINE(12u),
    HEXAROTOR(13u),
    OCTOROTOR(14u),
    TRICOPTER(15u),
    FLAPPING_WING(16u),
    KITE(17u),
    ONBOARD_CONTROLLER(18u),
    VTOL_TAILSITTER_DUOROTOR(19u),
    VTOL_TAILSITTER_QUADROTOR(20u),
    VTOL_TILTROTOR(21u),
    VTOL_FIXEDROTOR(22u),
    VTOL_TAILSITTER(23u),
    VTOL_TILTWING(24u),
    VTOL_RESERVED5(25u),
    GIMBAL(26u),
    ADSB(27u),
    PARAFOIL(28u),
    DODECAROTOR(29u),
    CAMERA(30u),
    CHARGING_STATION(31u),
    FLARM(32u),
    SERVO(33u),
    ODID(34u),
    DECAROTOR(35u),
    BATTERY(36u),
    PARACHUTE(37u),
    LOG(38u),
    OSD(39u),
    IMU(40u),
    GPS(41u),
    WINCH(42u),
    ;

    companion object : MavEnum.MavCompanion<MavType> {
        @Suppress("INAPPLICABLE_JVM_NAME")
        @JvmName("getEntryFromValueOrNull_WZ4Q5Ns")
        override fun getEntryFromValueOrNull(value: UInt): MavType? = entries.firstOrNull { it.value == value }
    }
}
