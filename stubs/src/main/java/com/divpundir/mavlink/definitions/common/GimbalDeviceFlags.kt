// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink enum values).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavEnum

/**
 * MAVLink bitmask enum GIMBAL_DEVICE_FLAGS (values from [io.dronefleet.mavlink.common.GimbalDeviceFlags]).
 */
enum class GimbalDeviceFlags(
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("getValue_pVg5ArA")
    override val value: UInt,
) : MavEnum {
    RETRACT(1u),
    NEUTRAL(2u),
    ROLL_LOCK(4u),
    PITCH_LOCK(8u),
    YAW_LOCK(16u),
    YAW_IN_VEHICLE_FRAME(32u),
    YAW_IN_EARTH_FRAME(64u),
    ACCEPTS_YAW_IN_EARTH_FRAME(128u),
    RC_EXCLUSIVE(256u),
    RC_MIXED(512u),
    ;

    companion object : MavEnum.MavCompanion<GimbalDeviceFlags> {
        @Suppress("INAPPLICABLE_JVM_NAME")
        @JvmName("getEntryFromValueOrNull_WZ4Q5Ns")
        override fun getEntryFromValueOrNull(value: UInt): GimbalDeviceFlags? = entries.firstOrNull { it.value == value }
    }
}
