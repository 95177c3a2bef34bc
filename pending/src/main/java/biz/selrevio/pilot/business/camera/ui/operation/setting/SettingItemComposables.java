package biz.selrevio.pilot.business.camera.ui.operation.setting;

import androidx.compose.runtime.internal.g_2;

public abstract class SettingItemComposables {
    public static final g_2 content;
    
    static {
        // Built once at class initialization; every caller shares this one instance.
        content = new g_2(false, -90596923, ResetIconLambda.INSTANCE);
    }
}
