// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink enum values).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavEnum

/**
 * MAVLink enum PRECISION_LAND_MODE (values from [io.dronefleet.mavlink.common.PrecisionLandMode]).
 */
enum class PrecisionLandMode(
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("getValue_pVg5ArA")
    override val value: UInt,
) : MavEnum {
    DISABLED(0u),
    OPPORTUNISTIC(1u),
    REQUIRED(2u),
    ;

    companion object : MavEnum.MavCompanion<PrecisionLandMode> {
        @Suppress("INAPPLICABLE_JVM_NAME")
        @JvmName("getEntryFromValueOrNull_WZ4Q5Ns")
        override fun getEntryFromValueOrNull(value: UInt): PrecisionLandMode? = entries.firstOrNull { it.value == value }
    }
}
