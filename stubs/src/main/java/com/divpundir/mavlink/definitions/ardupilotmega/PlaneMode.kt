// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink enum values).
package com.divpundir.mavlink.definitions.ardupilotmega

import com.divpundir.mavlink.api.MavEnum

/**
 * MAVLink enum PLANE_MODE (values from [io.dronefleet.mavlink.ardupilotmega.PlaneMode]).
 */
enum class PlaneMode(
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("getValue_pVg5ArA")
    override val value: UInt,
) : MavEnum {
    MANUAL(0u),
    CIRCLE(1u),
    STABILIZE(2u),
    TRAINING(3u),
    ACRO(4u),
    FLY_BY_WIRE_A(5u),
    FLY_BY_WIRE_B(6u),
    CRUISE(7u),
    AUTOTUNE(8u),
    AUTO(10u),
    RTL(11u),
    LOITER(12u),
    TAKEOFF(13u),
    AVOID_ADSB(14u),
    GUIDED(15u),
    INITIALIZING(16u),
    QSTABILIZE(17u),
    QHOVER(18u),
    QLOITER(19u),
    QLAND(20u),
    QRTL(21u),
    QAUTOTUNE(22u),
    QACRO(23u),
    THERMAL(24u),
    // newer entry, not in io.dronefleet 1.1.11
    LOITER_ALT_QLAND(25u),
    // newer entry, not in io.dronefleet 1.1.11
    AUTOLAND(26u),
    ;

    companion object : MavEnum.MavCompanion<PlaneMode> {
        @Suppress("INAPPLICABLE_JVM_NAME")
        @JvmName("getEntryFromValueOrNull_WZ4Q5Ns")
        override fun getEntryFromValueOrNull(value: UInt): PlaneMode? = entries.firstOrNull { it.value == value }
    }
}
