package messages;

/**
 * Written for the rebuild (missing from the first commit): the flight controller's highest-priority fault, as
 * MavlinkListenerHub works it out from SYS_STATUS and the fly-control screens read it. Only the constants the
 * code names.
 */
public enum HighErrorCode {
    OK,
    INTERNAL_ERROR,
    PRE_ARM_ERROR,
    BAD_GPS_HEALTH,
    BAD_BATTERY_HEALTH,
    BAD_GYRO_HEALTH,
    BAD_ACCEL_HEALTH,
    BAD_COMPASS_HEALTH,
    BAD_BAROMETER_HEALTH,
    BAD_LIDAR_HEALTH,
    BAD_OPT_FLOW,
    BAD_NO_TERRAIN_DATA,
    GEO_FENCE_BREACH,
    BAD_AH_RS,
    BAD_PROXIMITY,
    BAD_SAT_COM,
    BAD_DIFFERENTIAL_PRESSURE
}
