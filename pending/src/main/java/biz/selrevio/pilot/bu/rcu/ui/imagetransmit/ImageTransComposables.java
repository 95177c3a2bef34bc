package biz.selrevio.pilot.bu.rcu.ui.imagetransmit;

import androidx.compose.runtime.internal.g_2;

public abstract class ImageTransComposables {
    /**
     * Both instances are created once at class initialisation and shared by every reader.
     */
    public static final g_2 contentFirst = new g_2(false, 1722320352, CancelButtonContent.INSTANCE);
    public static final g_2 contentSecond = new g_2(false, -256433321, ConfirmButtonContent.INSTANCE);
}
