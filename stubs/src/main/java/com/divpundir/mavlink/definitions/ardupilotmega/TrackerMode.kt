// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink enum values).
package com.divpundir.mavlink.definitions.ardupilotmega

import com.divpundir.mavlink.api.MavEnum

/**
 * MAVLink enum TRACKER_MODE (values from [io.dronefleet.mavlink.ardupilotmega.TrackerMode]).
 */
enum class TrackerMode(
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("getValue_pVg5ArA")
    override val value: UInt,
) : MavEnum {
    MANUAL(0u),
    STOP(1u),
    SCAN(2u),
    SERVO_TEST(3u),
    AUTO(10u),
    INITIALIZING(16u),
    ;

    companion object : MavEnum.MavCompanion<TrackerMode> {
        @Suppress("INAPPLICABLE_JVM_NAME")
        @JvmName("getEntryFromValueOrNull_WZ4Q5Ns")
        override fun getEntryFromValueOrNull(value: UInt): TrackerMode? = entries.firstOrNull { it.value == value }
    }
}
