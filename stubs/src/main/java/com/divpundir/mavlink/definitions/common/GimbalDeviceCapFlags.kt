// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink enum values).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavEnum

/**
 * MAVLink bitmask enum GIMBAL_DEVICE_CAP_FLAGS (values from [io.dronefleet.mavlink.common.GimbalDeviceCapFlags]).
 */
enum class GimbalDeviceCapFlags(
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("getValue_pVg5ArA")
    override val value: UInt,
) : MavEnum {
    HAS_RETRACT(1u),
    HAS_NEUTRAL(2u),
    HAS_ROLL_AXIS(4u),
    HAS_ROLL_FOLLOW(8u),
    HAS_ROLL_LOCK(16u),
    HAS_PITCH_AXIS(32u),
    HAS_PITCH_FOLLOW(64u),
    HAS_PITCH_LOCK(128u),
    HAS_YAW_AXIS(256u),
    HAS_YAW_FOLLOW(512u),
    HAS_YAW_LOCK(1024u),
    SUPPORTS_INFINITE_YAW(2048u),
    SUPPORTS_YAW_IN_EARTH_FRAME(4096u),
    HAS_RC_INPUTS(8192u),
    ;

    companion object : MavEnum.MavCompanion<GimbalDeviceCapFlags> {
        @Suppress("INAPPLICABLE_JVM_NAME")
        @JvmName("getEntryFromValueOrNull_WZ4Q5Ns")
        override fun getEntryFromValueOrNull(value: UInt): GimbalDeviceCapFlags? = entries.firstOrNull { it.value == value }
    }
}
