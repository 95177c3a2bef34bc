// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink enum values).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavEnum

/**
 * MAVLink enum MAV_DISTANCE_SENSOR (values from [io.dronefleet.mavlink.common.MavDistanceSensor]).
 */
enum class MavDistanceSensor(
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("getValue_pVg5ArA")
    override val value: UInt,
) : MavEnum {
    LASER(0u),
    ULTRASOUND(1u),
    INFRARED(2u),
    RADAR(3u),
    UNKNOWN(4u),
    ;

    companion object : MavEnum.MavCompanion<MavDistanceSensor> {
        @Suppress("INAPPLICABLE_JVM_NAME")
        @JvmName("getEntryFromValueOrNull_WZ4Q5Ns")
        override fun getEntryFromValueOrNull(value: UInt): MavDistanceSensor? = entries.firstOrNull { it.value == value }
    }
}
