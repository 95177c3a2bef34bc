// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink enum values).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavEnum

/**
 * MAVLink enum MOTOR_TEST_ORDER (values from [io.dronefleet.mavlink.common.MotorTestOrder]).
 */
enum class MotorTestOrder(
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("getValue_pVg5ArA")
    override val value: UInt,
) : MavEnum {
    DEFAULT(0u),
    SEQUENCE(1u),
    BOARD(2u),
    ;

    companion object : MavEnum.MavCompanion<MotorTestOrder> {
        @Suppress("INAPPLICABLE_JVM_NAME")
        @JvmName("getEntryFromValueOrNull_WZ4Q5Ns")
        override fun getEntryFromValueOrNull(value: UInt): MotorTestOrder? = entries.firstOrNull { it.value == value }
    }
}
