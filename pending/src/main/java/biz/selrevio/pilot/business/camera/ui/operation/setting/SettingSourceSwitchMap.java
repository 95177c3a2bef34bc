/*
 * Maps each SettingSource constant's ordinal to a small case number, so that a switch over a
 * SettingSource can jump on these numbers. Camera, Gimbal, AI and PrePoint get 1 to 4 in that
 * order, and any other constant keeps 0, which matches no case.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting;

public abstract class SettingSourceSwitchMap {
    public static final int[] $SwitchMap$biz$siyi$pilot$bu$camera$ui$operation$setting$SettingSource;

    static {
        final int[] setting_source;
        // The array is sized from the enum's current constant count, so a constant added later
        // still gets a slot, holding 0. Example: SettingSource.Gimbal maps to 2 wherever it sits
        // in the enum.
        setting_source = new int[SettingSource.values().length];
        // Each entry is guarded on its own, so if one named constant is missing when the code
        // runs, only that entry is skipped and the other mappings still load.
        try {
            setting_source[SettingSource.Camera.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            setting_source[SettingSource.Gimbal.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            setting_source[SettingSource.AI.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            setting_source[SettingSource.PrePoint.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$biz$siyi$pilot$bu$camera$ui$operation$setting$SettingSource = setting_source;
    }
}
