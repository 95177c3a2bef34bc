package biz.selrevio.pilot.bu.flight.flycontrol.viewmodel;

import messages.HighErrorCode;

/**
 * Written for the rebuild (missing from the first commit): the switch table FlyControlViewModel.getErrorMessage
 * reads. It maps each HighErrorCode ordinal to the case number of its message (1 internal error, 2 GPS, 3 battery,
 * 4 pre-arm, 5 gyro, 6 accelerometer, 7 compass, 8 barometer, 9 lidar, 10 optical flow, 11 no terrain data,
 * 12 geofence breach, 13 AHRS, 14 proximity, 15 satcom, 16 airspeed). OK is not listed and keeps 0, which matches
 * no case, so it gives no message.
 */
public abstract class WhenMappings {
    public static final int[] $SwitchMap$messages$HighErrorCode;

    static {
        int[] codes = new int[HighErrorCode.values().length];
        codes[HighErrorCode.INTERNAL_ERROR.ordinal()] = 1;
        codes[HighErrorCode.BAD_GPS_HEALTH.ordinal()] = 2;
        codes[HighErrorCode.BAD_BATTERY_HEALTH.ordinal()] = 3;
        codes[HighErrorCode.PRE_ARM_ERROR.ordinal()] = 4;
        codes[HighErrorCode.BAD_GYRO_HEALTH.ordinal()] = 5;
        codes[HighErrorCode.BAD_ACCEL_HEALTH.ordinal()] = 6;
        codes[HighErrorCode.BAD_COMPASS_HEALTH.ordinal()] = 7;
        codes[HighErrorCode.BAD_BAROMETER_HEALTH.ordinal()] = 8;
        codes[HighErrorCode.BAD_LIDAR_HEALTH.ordinal()] = 9;
        codes[HighErrorCode.BAD_OPT_FLOW.ordinal()] = 10;
        codes[HighErrorCode.BAD_NO_TERRAIN_DATA.ordinal()] = 11;
        codes[HighErrorCode.GEO_FENCE_BREACH.ordinal()] = 12;
        codes[HighErrorCode.BAD_AH_RS.ordinal()] = 13;
        codes[HighErrorCode.BAD_PROXIMITY.ordinal()] = 14;
        codes[HighErrorCode.BAD_SAT_COM.ordinal()] = 15;
        codes[HighErrorCode.BAD_DIFFERENTIAL_PRESSURE.ordinal()] = 16;
        $SwitchMap$messages$HighErrorCode = codes;
    }
}
