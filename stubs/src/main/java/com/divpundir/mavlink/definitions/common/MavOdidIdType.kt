// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink enum values).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavEnum

/**
 * MAVLink enum MAV_ODID_ID_TYPE (values from [io.dronefleet.mavlink.common.MavOdidIdType]).
 */
enum class MavOdidIdType(
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("getValue_pVg5ArA")
    override val value: UInt,
) : MavEnum {
    NONE(0u),
    SERIAL_NUMBER(1u),
    CAA_REGISTRATION_ID(2u),
    UTM_ASSIGNED_UUID(3u),
    SPECIFIC_SESSION_ID(4u),
    ;

    companion object : MavEnum.MavCompanion<MavOdidIdType> {
        @Suppress("INAPPLICABLE_JVM_NAME")
        @JvmName("getEntryFromValueOrNull_WZ4Q5Ns")
        override fun getEntryFromValueOrNull(value: UInt): MavOdidIdType? = entries.firstOrNull { it.value == value }
    }
}
