/*
 * Maps each UpgradeStatus ordinal to a branch number from 1 to 8, in the order assigned below, so
 * switch code can branch on the array value rather than on the ordinal directly.
 */
package biz.selrevio.pilot.ui.common.component;

import upgrade.UpgradeStatus;

/**
 * 上传状态到 switch 分支序号的映射
 */
public abstract class UploadStateSwitchMap {

    public static final int[] $SwitchMap$upgrade$UploadState;

    static {
        // The array is sized by the enum as loaded at runtime, so any ordinal not assigned below
        // keeps the value 0.
        int[] map = new int[UpgradeStatus.values().length];
        try {
            // Each assignment sits in its own try, so a constant missing at runtime raises
            // NoSuchFieldError and leaves only its own slot at 0 without skipping the rest.
            map[UpgradeStatus.INIT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[UpgradeStatus.TRANSFERRING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[UpgradeStatus.TRANSFERRED_SUCCEED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[UpgradeStatus.UPGRADING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[UpgradeStatus.SUCCEED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[UpgradeStatus.FAILED_TIMEOUT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[UpgradeStatus.FAILED_FIRMWARE_INVALID.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[UpgradeStatus.CANCELED.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$upgrade$UploadState = map;
    }
}
