// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink enum values).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavEnum

/**
 * MAVLink enum MAV_ODID_CATEGORY_EU (values from [io.dronefleet.mavlink.common.MavOdidCategoryEu]).
 */
enum class MavOdidCategoryEu(
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("getValue_pVg5ArA")
    override val value: UInt,
) : MavEnum {
    UNDECLARED(0u),
    OPEN(1u),
    SPECIFIC(2u),
    CERTIFIED(3u),
    ;

    companion object : MavEnum.MavCompanion<MavOdidCategoryEu> {
        @Suppress("INAPPLICABLE_JVM_NAME")
        @JvmName("getEntryFromValueOrNull_WZ4Q5Ns")
        override fun getEntryFromValueOrNull(value: UInt): MavOdidCategoryEu? = entries.firstOrNull { it.value == value }
    }
}
