/*
 * Builds three shared content holders when the class loads, one each for the camera file button,
 * the TF card format button and an empty icon. Each holder is built from a false flag, its own
 * fixed integer key and the matching content singleton.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting;

import androidx.compose.runtime.internal.g_2;

public abstract class SettingDialogComposables {
    public static final g_2 firstContent;
    public static final g_2 secondContent;
    public static final g_2 thirdContent;

    static {
        firstContent = new g_2(false, 994126568, CameraFileButtonContent.INSTANCE);
        secondContent = new g_2(false, -2046960367, TfCardFormatButtonContent.INSTANCE);
        thirdContent = new g_2(false, 643433765, EmptyIconContent.INSTANCE);
    }
}
