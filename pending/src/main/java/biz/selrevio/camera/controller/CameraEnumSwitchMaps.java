/*
 * Builds three static tables once, when the class loads; each turns an enum constant's ordinal
 * into a small case number (1, 2, 3…) for switch statements on TransferResult, ImageParam and
 * FirmwareUpdateStatus. Each table is sized by values().length, so every ordinal has a slot, and a
 * constant with no case keeps 0. Each store sits in its own try block. If a constant no longer
 * exists at run time, NoSuchFieldError skips only that entry and the rest are still filled.
 */
package biz.selrevio.camera.controller;

import camera.FirmwareUpdateStatus;
import camera.ImageParam;
import camera.ParamGroup;

/**
 * switch 语句使用的枚举序号映射表
 */
public abstract class CameraEnumSwitchMaps {
    /**
     * Indexed by TransferResult ordinal: SUCCESS maps to 1, CRC_MISMATCH to 2, TIMEOUT to 3, any
     * other constant to 0. For example, if SUCCESS has ordinal 0, slot 0 holds 1.
     */
    public static final int[] $SwitchMap$biz$siyi$camera$controller$TransferResult;
    /**
     * Indexed by ImageParam ordinal: BRIGHTNESS maps to 1, SATURATION 2, CONTRAST 3,
     * EXPOSURE_COMPENSATION 4, SHUTTER 5, AWB_MODE 6, ISO_VAL 7, METER_MODEL 8, and any other
     * constant to 0.
     */
    public static final int[] $SwitchMap$camera$ImageParam;
    /**
     * Indexed by FirmwareUpdateStatus ordinal: SIGNATURE_VERIFIED maps to 1, SIGNATURE_FAILED 2,
     * SUCCESS 3, FAILED_UNKNOWN 4, FAILED_PATH_NOT_FOUND 5, and any other constant to 0.
     */
    public static final int[] $SwitchMap$camera$FirmwareUpdateStatus;

    static {
        // values().length fixes the table size when the class loads, so any constant added to the
        // enum later still gets a slot, holding 0.
        int[] transferResultMap = new int[TransferResult.values().length];
        try {
            transferResultMap[TransferResult.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            transferResultMap[TransferResult.CRC_MISMATCH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            transferResultMap[TransferResult.TIMEOUT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        int[] paramGroupMap = new int[ParamGroup.values().length];
        try {
            paramGroupMap[ParamGroup.CAMERA_ISP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            paramGroupMap[ParamGroup.CAMERA_OTHER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            paramGroupMap[ParamGroup.GIMBAL_PARAM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$biz$siyi$camera$controller$TransferResult = transferResultMap;
        int[] imageParamMap = new int[ImageParam.values().length];
        try {
            imageParamMap[ImageParam.BRIGHTNESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            imageParamMap[ImageParam.SATURATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            imageParamMap[ImageParam.CONTRAST.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            imageParamMap[ImageParam.EXPOSURE_COMPENSATION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            imageParamMap[ImageParam.SHUTTER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            imageParamMap[ImageParam.AWB_MODE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            imageParamMap[ImageParam.ISO_VAL.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            imageParamMap[ImageParam.METER_MODEL.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$camera$ImageParam = imageParamMap;
        int[] updateStatusMap = new int[FirmwareUpdateStatus.values().length];
        try {
            updateStatusMap[FirmwareUpdateStatus.SIGNATURE_VERIFIED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            updateStatusMap[FirmwareUpdateStatus.SIGNATURE_FAILED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            updateStatusMap[FirmwareUpdateStatus.SUCCESS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            updateStatusMap[FirmwareUpdateStatus.FAILED_UNKNOWN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            updateStatusMap[FirmwareUpdateStatus.FAILED_PATH_NOT_FOUND.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$camera$FirmwareUpdateStatus = updateStatusMap;
    }
}
