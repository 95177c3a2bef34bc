// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink enum values).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavEnum

/**
 * MAVLink enum MISSION_STATE (values from [io.dronefleet.mavlink.common.MissionState]).
 */
enum class MissionState(
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("getValue_pVg5ArA")
    override val value: UInt,
) : MavEnum {
    UNKNOWN(0u),
    NO_MISSION(1u),
    NOT_STARTED(2u),
    ACTIVE(3u),
    PAUSED(4u),
    COMPLETE(5u),
    ;

    companion object : MavEnum.MavCompanion<MissionState> {
        @Suppress("INAPPLICABLE_JVM_NAME")
        @JvmName("getEntryFromValueOrNull_WZ4Q5Ns")
        override fun getEntryFromValueOrNull(value: UInt): MissionState? = entries.firstOrNull { it.value == value }
    }
}
