package biz.selrevio.pilot.business.camera.ui.operation.setting;

import androidx.compose.runtime.internal.g_2;

public abstract class SettingComposables2 {
    /**
     * Each field is created once at class load and shared. The wrapped content comes from the
     * INSTANCE passed in, not from the field name.
     */
    public static final g_2 photoComposable = new g_2(false, -2014219977, ThermalCalibrationButtonContent.INSTANCE);
    public static final g_2 videoComposable = new g_2(false, -1997928847, ResetDefaultButtonContent.INSTANCE);
    public static final g_2 gimbalComposable = new g_2(false, -2010509519, CancelButtonContent.INSTANCE);
    public static final g_2 workComposable = new g_2(false, -1571715494, ThermalEnvironmentLabel.INSTANCE);
}
