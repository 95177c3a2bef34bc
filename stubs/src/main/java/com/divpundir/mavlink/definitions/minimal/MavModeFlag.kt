// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink enum values).
package com.divpundir.mavlink.definitions.minimal

import com.divpundir.mavlink.api.MavEnum

/**
 * MAVLink bitmask enum MAV_MODE_FLAG (values from [io.dronefleet.mavlink.minimal.MavModeFlag]).
 */
enum class MavModeFlag(
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("getValue_pVg5ArA")
    override val value: UInt,
) : MavEnum {
    SAFETY_ARMED(128u),
    MANUAL_INPUT_ENABLED(64u),
    HIL_ENABLED(32u),
    STABILIZE_ENABLED(16u),
    GUIDED_ENABLED(8u),
    AUTO_ENABLED(4u),
    TEST_ENABLED(2u),
    CUSTOM_MODE_ENABLED(1u),
    ;

    companion object : MavEnum.MavCompanion<MavModeFlag> {
        @Suppress("INAPPLICABLE_JVM_NAME")
        @JvmName("getEntryFromValueOrNull_WZ4Q5Ns")
        override fun getEntryFromValueOrNull(value: UInt): MavModeFlag? = entries.firstOrNull { it.value == value }
    }
}
