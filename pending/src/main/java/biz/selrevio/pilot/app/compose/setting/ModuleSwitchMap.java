/*
 * Builds a table from each SettingModule constant's ordinal to a fixed case number, 1 for RCU
 * through 8 for OBSTACLE_AVOIDANCE, so code can branch on a module with a plain int switch.
 */
package biz.selrevio.pilot.app.compose.setting;

public abstract class ModuleSwitchMap {
    public static final int[] $SwitchMap$biz$siyi$pilot$app$compose$setting$SettingModule;

    static {
        // Constants not assigned below keep 0; a constant missing at run time throws
        // NoSuchFieldError, which is swallowed so the other entries still fill.
        int[] is = new int[SettingModule.values().length];
        try {
            is[SettingModule.RCU.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[SettingModule.FLIGHT_CONTROL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[SettingModule.GNSS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[SettingModule.LINK.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[SettingModule.App.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[SettingModule.CALIBRATION.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[SettingModule.BATTERY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[SettingModule.OBSTACLE_AVOIDANCE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$biz$siyi$pilot$app$compose$setting$SettingModule = is;
    }
}
