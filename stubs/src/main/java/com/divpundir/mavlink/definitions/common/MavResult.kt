// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink enum values).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavEnum

/**
 * MAVLink enum MAV_RESULT (values from [io.dronefleet.mavlink.common.MavResult]).
 */
enum class MavResult(
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("getValue_pVg5ArA")
    override val value: UInt,
) : MavEnum {
    ACCEPTED(0u),
    TEMPORARILY_REJECTED(1u),
    DENIED(2u),
    UNSUPPORTED(3u),
    FAILED(4u),
    IN_PROGRESS(5u),
    CANCELLED(6u),
    ;

    companion object : MavEnum.MavCompanion<MavResult> {
        @Suppress("INAPPLICABLE_JVM_NAME")
        @JvmName("getEntryFromValueOrNull_WZ4Q5Ns")
        override fun getEntryFromValueOrNull(value: UInt): MavResult? = entries.firstOrNull { it.value == value }
    }
}
