// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink enum values).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavEnum

/**
 * MAVLink enum CAMERA_MODE (values from [io.dronefleet.mavlink.common.CameraMode]).
 */
enum class CameraMode(
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("getValue_pVg5ArA")
    override val value: UInt,
) : MavEnum {
    IMAGE(0u),
    VIDEO(1u),
    IMAGE_SURVEY(2u),
    ;

    companion object : MavEnum.MavCompanion<CameraMode> {
        @Suppress("INAPPLICABLE_JVM_NAME")
        @JvmName("getEntryFromValueOrNull_WZ4Q5Ns")
        override fun getEntryFromValueOrNull(value: UInt): CameraMode? = entries.firstOrNull { it.value == value }
    }
}
