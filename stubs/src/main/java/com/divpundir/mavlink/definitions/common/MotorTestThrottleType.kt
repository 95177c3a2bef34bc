// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink enum values).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavEnum

/**
 * MAVLink enum MOTOR_TEST_THROTTLE_TYPE (values from [io.dronefleet.mavlink.common.MotorTestThrottleType]).
 */
enum class MotorTestThrottleType(
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("getValue_pVg5ArA")
    override val value: UInt,
) : MavEnum {
    MOTOR_TEST_THROTTLE_PERCENT(0u),
    MOTOR_TEST_THROTTLE_PWM(1u),
    MOTOR_TEST_THROTTLE_PILOT(2u),
    MOTOR_TEST_COMPASS_CAL(3u),
    ;

    companion object : MavEnum.MavCompanion<MotorTestThrottleType> {
        @Suppress("INAPPLICABLE_JVM_NAME")
        @JvmName("getEntryFromValueOrNull_WZ4Q5Ns")
        override fun getEntryFromValueOrNull(value: UInt): MotorTestThrottleType? = entries.firstOrNull { it.value == value }
    }
}
