// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink enum values).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavEnum

/**
 * MAVLink bitmask enum POSITION_TARGET_TYPEMASK (values from [io.dronefleet.mavlink.common.PositionTargetTypemask]).
 */
enum class PositionTargetTypemask(
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("getValue_pVg5ArA")
    override val value: UInt,
) : MavEnum {
    X_IGNORE(1u),
    Y_IGNORE(2u),
    Z_IGNORE(4u),
    VX_IGNORE(8u),
    VY_IGNORE(16u),
    VZ_IGNORE(32u),
    AX_IGNORE(64u),
    AY_IGNORE(128u),
    AZ_IGNORE(256u),
    FORCE_SET(512u),
    YAW_IGNORE(1024u),
    YAW_RATE_IGNORE(2048u),
    ;

    companion object : MavEnum.MavCompanion<PositionTargetTypemask> {
        @Suppress("INAPPLICABLE_JVM_NAME")
        @JvmName("getEntryFromValueOrNull_WZ4Q5Ns")
        override fun getEntryFromValueOrNull(value: UInt): PositionTargetTypemask? = entries.firstOrNull { it.value == value }
    }
}
