/*
 * Gives ten gimbal CameraError constants dense case numbers from 1 to 10, in the order listed, so
 * that code can switch on an int instead of the enum.
 */
package biz.selrevio.pilot.camera.model;

import gimbal.CameraError;

public abstract class CameraErrorSwitchMap {
    public static final int[] $SwitchMap$gimbal$CameraError;

    static {
        // The table is sized from values().length, so any constant not listed below keeps 0 and
        // lands in a switch's default branch; for example, a newly added error maps to 0.
        int[] iArr = new int[CameraError.values().length];
        // Each assignment sits in its own try, so a constant that no longer exists raises
        // NoSuchFieldError only for its own slot and the others are still filled.
        try {
            iArr[CameraError.UNKNOWN.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[CameraError.LASER_MEASURE_OUT_OF_RANGE.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[CameraError.GIMBAL_LOW_VOLTAGE.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[CameraError.GIMBAL_ZOOM_UNRECOGNIZED.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[CameraError.GIMBAL_CAMERA_UNRECOGNIZED.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr[CameraError.GIMBAL_FIRMWARE_MISMATCH.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            iArr[CameraError.GIMBAL_IMU_WARM_UP_UNUSUAL.ordinal()] = 7;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            iArr[CameraError.GIMBAL_IMU_WARMING.ordinal()] = 8;
        } catch (NoSuchFieldError unused8) {
        }
        try {
            iArr[CameraError.GIMBAL_IMU_WARMING_UNUSUAL.ordinal()] = 9;
        } catch (NoSuchFieldError unused9) {
        }
        try {
            iArr[CameraError.CAMERA_TAKE_PICTURE_SUCCESS.ordinal()] = 10;
        } catch (NoSuchFieldError unused10) {
        }
        $SwitchMap$gimbal$CameraError = iArr;
    }
}
