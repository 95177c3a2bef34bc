package biz.selrevio.pilot.camera.ui.operation.siyi;

import androidx.compose.runtime.internal.g_2;

/**
 * Holds one prebuilt composable, created once at class load and shared.
 */
public abstract class ThermalLabelComposables {
    public static final g_2 content;

    static {
        content = new g_2(false, 1890541396, FusionIconComposable.INSTANCE);
    }

}
