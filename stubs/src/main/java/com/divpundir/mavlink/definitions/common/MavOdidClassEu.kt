// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink enum values).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavEnum

/**
 * MAVLink enum MAV_ODID_CLASS_EU (values from [io.dronefleet.mavlink.common.MavOdidClassEu]).
 */
enum class MavOdidClassEu(
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("getValue_pVg5ArA")
    override val value: UInt,
) : MavEnum {
    UNDECLARED(0u),
    CLASS_0(1u),
    CLASS_1(2u),
    CLASS_2(3u),
    CLASS_3(4u),
    CLASS_4(5u),
    CLASS_5(6u),
    CLASS_6(7u),
    ;

    companion object : MavEnum.MavCompanion<MavOdidClassEu> {
        @Suppress("INAPPLICABLE_JVM_NAME")
        @JvmName("getEntryFromValueOrNull_WZ4Q5Ns")
        override fun getEntryFromValueOrNull(value: UInt): MavOdidClassEu? = entries.firstOrNull { it.value == value }
    }
}
