// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink enum values).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavEnum

/**
 * MAVLink bitmask enum CAMERA_CAP_FLAGS (values from [io.dronefleet.mavlink.common.CameraCapFlags]).
 */
enum class CameraCapFlags(
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("getValue_pVg5ArA")
    override val value: UInt,
) : MavEnum {
    CAPTURE_VIDEO(1u),
    CAPTURE_IMAGE(2u),
    HAS_MODES(4u),
    CAN_CAPTURE_IMAGE_IN_VIDEO_MODE(8u),
    CAN_CAPTURE_VIDEO_IN_IMAGE_MODE(16u),
    HAS_IMAGE_SURVEY_MODE(32u),
    HAS_BASIC_ZOOM(64u),
    HAS_BASIC_FOCUS(128u),
    HAS_VIDEO_STREAM(256u),
    HAS_TRACKING_POINT(512u),
    HAS_TRACKING_RECTANGLE(1024u),
    HAS_TRACKING_GEO_STATUS(2048u),
    ;

    companion object : MavEnum.MavCompanion<CameraCapFlags> {
        @Suppress("INAPPLICABLE_JVM_NAME")
        @JvmName("getEntryFromValueOrNull_WZ4Q5Ns")
        override fun getEntryFromValueOrNull(value: UInt): CameraCapFlags? = entries.firstOrNull { it.value == value }
    }
}
