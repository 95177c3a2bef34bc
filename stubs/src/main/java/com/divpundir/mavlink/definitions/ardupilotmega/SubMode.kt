// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink enum values).
package com.divpundir.mavlink.definitions.ardupilotmega

import com.divpundir.mavlink.api.MavEnum

/**
 * MAVLink enum SUB_MODE (values from [io.dronefleet.mavlink.ardupilotmega.SubMode]).
 */
enum class SubMode(
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("getValue_pVg5ArA")
    override val value: UInt,
) : MavEnum {
    STABILIZE(0u),
    ACRO(1u),
    ALT_HOLD(2u),
    AUTO(3u),
    GUIDED(4u),
    CIRCLE(7u),
    SURFACE(9u),
    POSHOLD(16u),
    MANUAL(19u),
    ;

    companion object : MavEnum.MavCompanion<SubMode> {
        @Suppress("INAPPLICABLE_JVM_NAME")
        @JvmName("getEntryFromValueOrNull_WZ4Q5Ns")
        override fun getEntryFromValueOrNull(value: UInt): SubMode? = entries.firstOrNull { it.value == value }
    }
}
