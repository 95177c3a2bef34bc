// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink enum values).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavEnum

/**
 * MAVLink enum MAV_FRAME (values from [io.dronefleet.mavlink.common.MavFrame]).
 */
enum class MavFrame(
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("getValue_pVg5ArA")
    override val value: UInt,
) : MavEnum {
    GLOBAL(0u),
    LOCAL_NED(1u),
    MISSION(2u),
    GLOBAL_RELATIVE_ALT(3u),
    LOCAL_ENU(4u),
    GLOBAL_INT(5u),
    GLOBAL_RELATIVE_ALT_INT(6u),
    LOCAL_OFFSET_NED(7u),
    BODY_NED(8u),
    BODY_OFFSET_NED(9u),
    GLOBAL_TERRAIN_ALT(10u),
    GLOBAL_TERRAIN_ALT_INT(11u),
    BODY_FRD(12u),
    RESERVED_13(13u),
    RESERVED_14(14u),
    RESERVED_15(15u),
    RESERVED_16(16u),
    RESERVED_17(17u),
    RESERVED_18(18u),
    RESERVED_19(19u),
    LOCAL_FRD(20u),
    LOCAL_FLU(21u),
    ;

    companion object : MavEnum.MavCompanion<MavFrame> {
        @Suppress("INAPPLICABLE_JVM_NAME")
        @JvmName("getEntryFromValueOrNull_WZ4Q5Ns")
        override fun getEntryFromValueOrNull(value: UInt): MavFrame? = entries.firstOrNull { it.value == value }
    }
}
