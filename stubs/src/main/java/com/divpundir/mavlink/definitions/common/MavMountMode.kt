// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink enum values).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavEnum

/**
 * MAVLink enum MAV_MOUNT_MODE (values from [io.dronefleet.mavlink.common.MavMountMode]).
 */
enum class MavMountMode(
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("getValue_pVg5ArA")
    override val value: UInt,
) : MavEnum {
    RETRACT(0u),
    NEUTRAL(1u),
    MAVLINK_TARGETING(2u),
    RC_TARGETING(3u),
    GPS_POINT(4u),
    SYSID_TARGET(5u),
    HOME_LOCATION(6u),
    ;

    companion object : MavEnum.MavCompanion<MavMountMode> {
        @Suppress("INAPPLICABLE_JVM_NAME")
        @JvmName("getEntryFromValueOrNull_WZ4Q5Ns")
        override fun getEntryFromValueOrNull(value: UInt): MavMountMode? = entries.firstOrNull { it.value == value }
    }
}
