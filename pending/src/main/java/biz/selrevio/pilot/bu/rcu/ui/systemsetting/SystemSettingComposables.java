package biz.selrevio.pilot.bu.rcu.ui.systemsetting;

import androidx.compose.runtime.internal.g_2;

public abstract class SystemSettingComposables {
    /**
     * Both instances are created once at class initialisation and shared by every reader.
     */
    public static final g_2 contentFirst = new g_2(false, -634421636, CancelButtonContent.INSTANCE);
    public static final g_2 contentSecond = new g_2(false, -1483675597, ConfirmButtonContent.INSTANCE);
}
