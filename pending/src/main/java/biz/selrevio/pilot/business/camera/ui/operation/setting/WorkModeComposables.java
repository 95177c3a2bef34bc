package biz.selrevio.pilot.business.camera.ui.operation.setting;

import androidx.compose.runtime.internal.g_2;

public abstract class WorkModeComposables {
    /**
     * Created once at class load and shared. It wraps SaveButtonContent.
     */
    public static final g_2 composable = new g_2(false, -2100967365, SaveButtonContent.INSTANCE);
}
