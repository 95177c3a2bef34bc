package biz.selrevio.pilot.app.compose.setting;

import androidx.compose.runtime.internal.g_2;

/**
 * Each field is created once at class load and reused afterwards. The integer passed differs for
 * each field.
 */
public abstract class SettingComposableSingletons {
    public static final g_2 updateButtonContent = new g_2(false, 1843447534, UpdateButtonContent.INSTANCE);
    public static final g_2 checkUpdateButtonContent = new g_2(false, 2077026615, CheckUpdateButtonContent.INSTANCE);
    public static final g_2 cancelButtonLabel = new g_2(false, 1450113384, CancelButtonLabel.INSTANCE);
    public static final g_2 confirmButtonLabel = new g_2(false, 516765087, ConfirmButtonLabel.INSTANCE);

}
