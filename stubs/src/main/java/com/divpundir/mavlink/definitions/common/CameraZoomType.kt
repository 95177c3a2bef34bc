// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink enum values).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavEnum

/**
 * MAVLink enum CAMERA_ZOOM_TYPE (values from [io.dronefleet.mavlink.common.CameraZoomType]).
 */
enum class CameraZoomType(
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("getValue_pVg5ArA")
    override val value: UInt,
) : MavEnum {
    ZOOM_TYPE_STEP(0u),
    ZOOM_TYPE_CONTINUOUS(1u),
    ZOOM_TYPE_RANGE(2u),
    ZOOM_TYPE_FOCAL_LENGTH(3u),
    ;

    companion object : MavEnum.MavCompanion<CameraZoomType> {
        @Suppress("INAPPLICABLE_JVM_NAME")
        @JvmName("getEntryFromValueOrNull_WZ4Q5Ns")
        override fun getEntryFromValueOrNull(value: UInt): CameraZoomType? = entries.firstOrNull { it.value == value }
    }
}
