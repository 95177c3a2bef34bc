// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink enum values).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavEnum

/**
 * MAVLink enum MAV_SEVERITY (values from [io.dronefleet.mavlink.common.MavSeverity]).
 */
enum class MavSeverity(
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("getValue_pVg5ArA")
    override val value: UInt,
) : MavEnum {
    EMERGENCY(0u),
    ALERT(1u),
    CRITICAL(2u),
    ERROR(3u),
    WARNING(4u),
    NOTICE(5u),
    INFO(6u),
    DEBUG(7u),
    ;

    companion object : MavEnum.MavCompanion<MavSeverity> {
        @Suppress("INAPPLICABLE_JVM_NAME")
        @JvmName("getEntryFromValueOrNull_WZ4Q5Ns")
        override fun getEntryFromValueOrNull(value: UInt): MavSeverity? = entries.firstOrNull { it.value == value }
    }
}
