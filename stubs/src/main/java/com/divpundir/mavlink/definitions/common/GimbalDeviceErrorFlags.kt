// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink enum values).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavEnum

/**
 * MAVLink bitmask enum GIMBAL_DEVICE_ERROR_FLAGS (values from [io.dronefleet.mavlink.common.GimbalDeviceErrorFlags]).
 */
enum class GimbalDeviceErrorFlags(
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("getValue_pVg5ArA")
    override val value: UInt,
) : MavEnum {
    AT_ROLL_LIMIT(1u),
    AT_PITCH_LIMIT(2u),
    AT_YAW_LIMIT(4u),
    ENCODER_ERROR(8u),
    POWER_ERROR(16u),
    MOTOR_ERROR(32u),
    SOFTWARE_ERROR(64u),
    COMMS_ERROR(128u),
    CALIBRATION_RUNNING(256u),
    NO_MANAGER(512u),
    ;

    companion object : MavEnum.MavCompanion<GimbalDeviceErrorFlags> {
        @Suppress("INAPPLICABLE_JVM_NAME")
        @JvmName("getEntryFromValueOrNull_WZ4Q5Ns")
        override fun getEntryFromValueOrNull(value: UInt): GimbalDeviceErrorFlags? = entries.firstOrNull { it.value == value }
    }
}
