package biz.selrevio.pilot.app.compose.setting;

import androidx.compose.runtime.internal.g_2;

/**
 * The single field is created once at class load and then shared.
 */
public abstract class SettingDialogComposables {
    public static final g_2 dialogComposable = new g_2(false, -805113080, EmptyComposable.INSTANCE);

}
