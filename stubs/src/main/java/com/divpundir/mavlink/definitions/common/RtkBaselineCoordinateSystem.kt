// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink enum values).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavEnum

/**
 * MAVLink enum RTK_BASELINE_COORDINATE_SYSTEM (values from [io.dronefleet.mavlink.common.RtkBaselineCoordinateSystem]).
 */
enum class RtkBaselineCoordinateSystem(
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("getValue_pVg5ArA")
    override val value: UInt,
) : MavEnum {
    ECEF(0u),
    NED(1u),
    ;

    companion object : MavEnum.MavCompanion<RtkBaselineCoordinateSystem> {
        @Suppress("INAPPLICABLE_JVM_NAME")
        @JvmName("getEntryFromValueOrNull_WZ4Q5Ns")
        override fun getEntryFromValueOrNull(value: UInt): RtkBaselineCoordinateSystem? = entries.firstOrNull { it.value == value }
    }
}
