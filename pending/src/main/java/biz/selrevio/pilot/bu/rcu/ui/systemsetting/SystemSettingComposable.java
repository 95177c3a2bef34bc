package biz.selrevio.pilot.bu.rcu.ui.systemsetting;

import androidx.compose.runtime.internal.g_2;

public abstract class SystemSettingComposable {
    /**
     * Single shared instance, created when the class is first initialised.
     */
    public static final g_2 content = new g_2(false, -188577455, CancelTextButtonContent.INSTANCE);
}
