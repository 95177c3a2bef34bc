/*
 * Builds two independent ordinal-indexed tables when the class initializes, one for key setting
 * types and one for DeviceType, each giving its listed constants consecutive case numbers starting
 * at 1.
 */
package biz.selrevio.pilot.bu.rcu.ui.keysetting;

import biz.selrevio.pilot.bu.rcu.model.DeviceType;

// Maps enum ordinals to switch case indices for switches over KeyControlType and DeviceType.
public abstract class KeySettingSwitchMap {
    public static final int[] $SwitchMap$biz$siyi$pilot$bu$rcu$ui$keysetting$KeyControlType;
    public static final int[] $SwitchMap$biz$siyi$pilot$bu$rcu$model$DeviceType;

    static {
        // The first table is sized and indexed by KeySettingType ordinals: KEY reads 1, DIAL reads
        // 2, and any other constant reads 0.
        int[] controlTypeMap = new int[KeySettingType.values().length];
        try {
            controlTypeMap[KeySettingType.KEY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            controlTypeMap[KeySettingType.DIAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$biz$siyi$pilot$bu$rcu$ui$keysetting$KeyControlType = controlTypeMap;
        // MK32 reads 1, UNIRC7 2 and UNIRC10 3; any other DeviceType reads 0, and a constant
        // absent from the loaded enum is skipped by its catch.
        int[] deviceTypeMap = new int[DeviceType.values().length];
        try {
            deviceTypeMap[DeviceType.MK32.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            deviceTypeMap[DeviceType.UNIRC7.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            deviceTypeMap[DeviceType.UNIRC10.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$biz$siyi$pilot$bu$rcu$model$DeviceType = deviceTypeMap;
    }
}
