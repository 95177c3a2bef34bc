/*
 * Keeps three shared static holders for overlay icon, button and label content. Each is created
 * once at class load from false, a fixed int and its content class's INSTANCE object.
 */
package biz.selrevio.pilot.app.compose.fpv;

public abstract class FpvOverlayComposables {
    public static final androidx.compose.runtime.internal.g_2 illuminatorIcon = new androidx.compose.runtime.internal.g_2(false, -678493917, IlluminatorIcon.INSTANCE);
    public static final androidx.compose.runtime.internal.g_2 reCenterButton = new androidx.compose.runtime.internal.g_2(false, -90855358, ReCenterButton.INSTANCE);
    public static final androidx.compose.runtime.internal.g_2 saveCalibrationLabel = new androidx.compose.runtime.internal.g_2(false, 1878346442, SaveCalibrationLabel.INSTANCE);
}
