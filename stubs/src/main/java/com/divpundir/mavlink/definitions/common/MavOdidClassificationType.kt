// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink enum values).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavEnum

/**
 * MAVLink enum MAV_ODID_CLASSIFICATION_TYPE (values from [io.dronefleet.mavlink.common.MavOdidClassificationType]).
 */
enum class MavOdidClassificationType(
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("getValue_pVg5ArA")
    override val value: UInt,
) : MavEnum {
    UNDECLARED(0u),
    EU(1u),
    ;

    companion object : MavEnum.MavCompanion<MavOdidClassificationType> {
        @Suppress("INAPPLICABLE_JVM_NAME")
        @JvmName("getEntryFromValueOrNull_WZ4Q5Ns")
        override fun getEntryFromValueOrNull(value: UInt): MavOdidClassificationType? = entries.firstOrNull { it.value == value }
    }
}
