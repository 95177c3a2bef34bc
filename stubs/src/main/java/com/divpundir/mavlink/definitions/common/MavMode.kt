// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink enum values).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavEnum

/**
 * MAVLink enum MAV_MODE (values from [io.dronefleet.mavlink.common.MavMode]).
 */
enum class MavMode(
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("getValue_pVg5ArA")
    override val value: UInt,
) : MavEnum {
    PREFLIGHT(0u),
    STABILIZE_DISARMED(80u),
    STABILIZE_ARMED(208u),
    MANUAL_DISARMED(64u),
    MANUAL_ARMED(192u),
    GUIDED_DISARMED(88u),
    GUIDED_ARMED(216u),
    AUTO_DISARMED(92u),
    AUTO_ARMED(220u),
    TEST_DISARMED(66u),
    TEST_ARMED(194u),
    ;

    companion object : MavEnum.MavCompanion<MavMode> {
        @Suppress("INAPPLICABLE_JVM_NAME")
        @JvmName("getEntryFromValueOrNull_WZ4Q5Ns")
        override fun getEntryFromValueOrNull(value: UInt): MavMode? = entries.firstOrNull { it.value == value }
    }
}
