package biz.selrevio.pilot.business.camera.ui.operation.setting;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.RowScope;

public abstract class SettingComposables2 {
    /**
     * Each field is created once at class load and shared. The wrapped content comes from the
     * lambda passed in, not from the field name.
     */
    public static final Function3<RowScope, Composer, Integer, Unit> photoComposable = ThermalCalibrationButtonContentKt.getThermalCalibrationButtonContent();
    public static final Function3<RowScope, Composer, Integer, Unit> videoComposable = ResetDefaultButtonContentKt.getResetDefaultButtonContent();
    public static final Function3<RowScope, Composer, Integer, Unit> gimbalComposable = CancelButtonContentKt.getCancelButtonContent();
    public static final Function3<RowScope, Composer, Integer, Unit> workComposable = ThermalEnvironmentLabelKt.getThermalEnvironmentLabel();
}
