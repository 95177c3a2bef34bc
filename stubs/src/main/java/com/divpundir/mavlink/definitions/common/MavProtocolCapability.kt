// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink enum values).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavEnum

/**
 * MAVLink bitmask enum MAV_PROTOCOL_CAPABILITY (values from [io.dronefleet.mavlink.common.MavProtocolCapability]).
 */
enum class MavProtocolCapability(
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("getValue_pVg5ArA")
    override val value: UInt,
) : MavEnum {
    MISSION_FLOAT(1u),
    PARAM_FLOAT(2u),
    MISSION_INT(4u),
    COMMAND_INT(8u),
    PARAM_ENCODE_BYTEWISE(16u),
    FTP(32u),
    SET_ATTITUDE_TARGET(64u),
    SET_POSITION_TARGET_LOCAL_NED(128u),
    SET_POSITION_TARGET_GLOBAL_INT(256u),
    TERRAIN(512u),
    SET_ACTUATOR_TARGET(1024u),
    FLIGHT_TERMINATION(2048u),
    COMPASS_CALIBRATION(4096u),
    MAVLINK2(8192u),
    MISSION_FENCE(16384u),
    MISSION_RALLY(32768u),
    RESERVED2(65536u),
    PARAM_ENCODE_C_CAST(131072u),
    ;

    companion object : MavEnum.MavCompanion<MavProtocolCapability> {
        @Suppress("INAPPLICABLE_JVM_NAME")
        @JvmName("getEntryFromValueOrNull_WZ4Q5Ns")
        override fun getEntryFromValueOrNull(value: UInt): MavProtocolCapability? = entries.firstOrNull { it.value == value }
    }
}
