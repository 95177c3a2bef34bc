// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink enum values).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavEnum

/**
 * MAVLink enum MAV_ODID_OPERATOR_LOCATION_TYPE (values from [io.dronefleet.mavlink.common.MavOdidOperatorLocationType]).
 */
enum class MavOdidOperatorLocationType(
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("getValue_pVg5ArA")
    override val value: UInt,
) : MavEnum {
    TAKEOFF(0u),
    LIVE_GNSS(1u),
    FIXED(2u),
    ;

    companion object : MavEnum.MavCompanion<MavOdidOperatorLocationType> {
        @Suppress("INAPPLICABLE_JVM_NAME")
        @JvmName("getEntryFromValueOrNull_WZ4Q5Ns")
        override fun getEntryFromValueOrNull(value: UInt): MavOdidOperatorLocationType? = entries.firstOrNull { it.value == value }
    }
}
