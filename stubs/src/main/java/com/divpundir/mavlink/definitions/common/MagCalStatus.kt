// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink enum values).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavEnum

/**
 * MAVLink enum MAG_CAL_STATUS (values from [io.dronefleet.mavlink.common.MagCalStatus]).
 */
enum class MagCalStatus(
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("getValue_pVg5ArA")
    override val value: UInt,
) : MavEnum {
    MAG_CAL_NOT_STARTED(0u),
    MAG_CAL_WAITING_TO_START(1u),
    MAG_CAL_RUNNING_STEP_ONE(2u),
    MAG_CAL_RUNNING_STEP_TWO(3u),
    MAG_CAL_SUCCESS(4u),
    MAG_CAL_FAILED(5u),
    MAG_CAL_BAD_ORIENTATION(6u),
    MAG_CAL_BAD_RADIUS(7u),
    ;

    companion object : MavEnum.MavCompanion<MagCalStatus> {
        @Suppress("INAPPLICABLE_JVM_NAME")
        @JvmName("getEntryFromValueOrNull_WZ4Q5Ns")
        override fun getEntryFromValueOrNull(value: UInt): MagCalStatus? = entries.firstOrNull { it.value == value }
    }
}
