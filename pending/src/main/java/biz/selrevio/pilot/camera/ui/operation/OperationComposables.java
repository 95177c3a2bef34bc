package biz.selrevio.pilot.camera.ui.operation;

import androidx.compose.runtime.internal.g_2;

public abstract class OperationComposables {
    public static final g_2 content1;
    public static final g_2 content2;
    
    static {
        // Both are built once at class initialization and shared by every caller.
        content1 = new g_2(false, -2055880028, SettingMenuIcon.INSTANCE);
        content2 = new g_2(false, 1199753947, FlipIcon.INSTANCE);
    }
}
