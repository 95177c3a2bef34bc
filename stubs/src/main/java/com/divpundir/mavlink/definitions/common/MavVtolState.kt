// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink enum values).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavEnum

/**
 * MAVLink enum MAV_VTOL_STATE (values from [io.dronefleet.mavlink.common.MavVtolState]).
 */
enum class MavVtolState(
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("getValue_pVg5ArA")
    override val value: UInt,
) : MavEnum {
    UNDEFINED(0u),
    TRANSITION_TO_FW(1u),
    TRANSITION_TO_MC(2u),
    MC(3u),
    FW(4u),
    ;

    companion object : MavEnum.MavCompanion<MavVtolState> {
        @Suppress("INAPPLICABLE_JVM_NAME")
        @JvmName("getEntryFromValueOrNull_WZ4Q5Ns")
        override fun getEntryFromValueOrNull(value: UInt): MavVtolState? = entries.firstOrNull { it.value == value }
    }
}
