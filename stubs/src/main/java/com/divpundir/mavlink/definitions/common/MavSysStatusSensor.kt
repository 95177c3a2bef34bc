// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink enum values).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavEnum

/**
 * MAVLink bitmask enum MAV_SYS_STATUS_SENSOR (values from [io.dronefleet.mavlink.common.MavSysStatusSensor]).
 */
enum class MavSysStatusSensor(
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("getValue_pVg5ArA")
    override val value: UInt,
) : MavEnum {
    MAV_SYS_STATUS_SENSOR_3D_GYRO(1u),
    MAV_SYS_STATUS_SENSOR_3D_ACCEL(2u),
    MAV_SYS_STATUS_SENSOR_3D_MAG(4u),
    ABSOLUTE_PRESSURE(8u),
    DIFFERENTIAL_PRESSURE(16u),
    GPS(32u),
    OPTICAL_FLOW(64u),
    VISION_POSITION(128u),
    LASER_POSITION(256u),
    EXTERNAL_GROUND_TRUTH(512u),
    ANGULAR_RATE_CONTROL(1024u),
    ATTITUDE_STABILIZATION(2048u),
    YAW_POSITION(4096u),
    Z_ALTITUDE_CONTROL(8192u),
    XY_POSITION_CONTROL(16384u),
    MOTOR_OUTPUTS(32768u),
    RC_RECEIVER(65536u),
    MAV_SYS_STATUS_SENSOR_3D_GYRO2(131072u),
    MAV_SYS_STATUS_SENSOR_3D_ACCEL2(262144u),
    MAV_SYS_STATUS_SENSOR_3D_MAG2(524288u),
    MAV_SYS_STATUS_GEOFENCE(1048576u),
    MAV_SYS_STATUS_AHRS(2097152u),
    MAV_SYS_STATUS_TERRAIN(4194304u),
    MAV_SYS_STATUS_REVERSE_MOTOR(8388608u),
    MAV_SYS_STATUS_LOGGING(16777216u),
    BATTERY(33554432u),
    PROXIMITY(67108864u),
    SATCOM(134217728u),
    MAV_SYS_STATUS_PREARM_CHECK(268435456u),
    MAV_SYS_STATUS_OBSTACLE_AVOIDANCE(536870912u),
    PROPULSION(1073741824u),
    MAV_SYS_STATUS_EXTENSION_USED(2147483648u),
    ;

    /**
     * Here the companion only finds an entry whose value equals the argument exactly, so a
     * combined mask such as 3u (gyro plus accel) returns null. In mavlink-kotlin this enum is a
     * MavBitmask, and its companion can also split a value into its single flags.
     */
    companion object : MavEnum.MavCompanion<MavSysStatusSensor> {
        @Suppress("INAPPLICABLE_JVM_NAME")
        @JvmName("getEntryFromValueOrNull_WZ4Q5Ns")
        override fun getEntryFromValueOrNull(value: UInt): MavSysStatusSensor? = entries.firstOrNull { it.value == value }
    }
}
