// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (not in io.dronefleet.mavlink 1.1.11; values from MAVLink common.xml).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavEnum

/**
 * MAVLink enum ILLUMINATOR_MODE (param1 of MAV_CMD_DO_ILLUMINATOR_CONFIGURE).
 */
enum class IlluminatorMode(
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("getValue_pVg5ArA")
    override val value: UInt,
) : MavEnum {
    UNKNOWN(0u),
    INTERNAL_CONTROL(1u),
    EXTERNAL_SYNC(2u),
    ;

    companion object : MavEnum.MavCompanion<IlluminatorMode> {
        @Suppress("INAPPLICABLE_JVM_NAME")
        @JvmName("getEntryFromValueOrNull_WZ4Q5Ns")
        override fun getEntryFromValueOrNull(value: UInt): IlluminatorMode? = entries.firstOrNull { it.value == value }
    }
}
