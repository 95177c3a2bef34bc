/*
 * Fills three static lookup arrays at class load, one each for LensType, LensMotorStatus and
 * SdCardStatus, each sized to its enum's constant count and indexed by ordinal. The values are
 * case numbers counting from 1 in the order written, so a constant not listed, or one whose field
 * is missing at run time, keeps 0.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting.camera;

import camerastate.LensMotorStatus;
import camerastate.LensType;
import camerastate.SdCardStatus;

public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$camerastate$LensType;
    public static final int[] $SwitchMap$camerastate$LensMotorStatus;
    public static final int[] $SwitchMap$camerastate$SdCardStatus;

    static {
        // Sizing from values().length makes every ordinal a valid index; Zoom gets 1 and Wide gets
        // 2.
        int[] lensTypeMap = new int[LensType.values().length];
        // Catching NoSuchFieldError lets class loading go on when the enum lacks this constant,
        // and the slot then stays 0.
        try {
            lensTypeMap[LensType.Zoom.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            lensTypeMap[LensType.Wide.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$camerastate$LensType = lensTypeMap;
        int[] motorStatusMap = new int[LensMotorStatus.values().length];
        try {
            motorStatusMap[LensMotorStatus.LENS_MOTOR_ERROR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            motorStatusMap[LensMotorStatus.LENS_MOTOR_NORMAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            motorStatusMap[LensMotorStatus.MOTOR_NOT_INITIALIZED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$camerastate$LensMotorStatus = motorStatusMap;
        // Five constants get 1 to 5 in the order below; any other SdCardStatus reads as 0.
        int[] sdCardStatusMap = new int[SdCardStatus.values().length];
        try {
            sdCardStatusMap[SdCardStatus.NOT_INSERTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            sdCardStatusMap[SdCardStatus.INSERTED_MOUNT_FAILED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            sdCardStatusMap[SdCardStatus.MOUNTED_LOW_SPACE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            sdCardStatusMap[SdCardStatus.MOUNTED_READ_ONLY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            sdCardStatusMap[SdCardStatus.MOUNTED_READ_ERROR.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$camerastate$SdCardStatus = sdCardStatusMap;
    }
}
