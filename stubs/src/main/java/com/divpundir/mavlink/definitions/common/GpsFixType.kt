// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink enum values).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavEnum

/**
 * MAVLink enum GPS_FIX_TYPE (values from [io.dronefleet.mavlink.common.GpsFixType]).
 */
enum class GpsFixType(
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("getValue_pVg5ArA")
    override val value: UInt,
) : MavEnum {
    NO_GPS(0u),
    NO_FIX(1u),
    GPS_FIX_TYPE_2D_FIX(2u),
    GPS_FIX_TYPE_3D_FIX(3u),
    DGPS(4u),
    RTK_FLOAT(5u),
    RTK_FIXED(6u),
    STATIC(7u),
    PPP(8u),
    ;

    companion object : MavEnum.MavCompanion<GpsFixType> {
        @Suppress("INAPPLICABLE_JVM_NAME")
        @JvmName("getEntryFromValueOrNull_WZ4Q5Ns")
        override fun getEntryFromValueOrNull(value: UInt): GpsFixType? = entries.firstOrNull { it.value == value }

        /** The 2D and 3D fix entries under the library's names (the route flight check's fix label reads them). */
        val _2D_FIX: GpsFixType get() = GPS_FIX_TYPE_2D_FIX
        val _3D_FIX: GpsFixType get() = GPS_FIX_TYPE_3D_FIX
    }
}
