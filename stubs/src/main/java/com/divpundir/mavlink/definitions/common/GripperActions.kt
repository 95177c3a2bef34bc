// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink enum values).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavEnum

/**
 * MAVLink enum GRIPPER_ACTIONS (values from [io.dronefleet.mavlink.common.GripperActions]).
 */
enum class GripperActions(
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("getValue_pVg5ArA")
    override val value: UInt,
) : MavEnum {
    GRIPPER_ACTION_RELEASE(0u),
    GRIPPER_ACTION_GRAB(1u),
    ;

    companion object : MavEnum.MavCompanion<GripperActions> {
        @Suppress("INAPPLICABLE_JVM_NAME")
        @JvmName("getEntryFromValueOrNull_WZ4Q5Ns")
        override fun getEntryFromValueOrNull(value: UInt): GripperActions? = entries.firstOrNull { it.value == value }
    }
}
