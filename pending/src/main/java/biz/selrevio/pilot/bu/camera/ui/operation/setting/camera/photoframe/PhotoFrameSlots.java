package biz.selrevio.pilot.bu.camera.ui.operation.setting.camera.photoframe;

import androidx.compose.runtime.internal.g_2;

public abstract class PhotoFrameSlots {
    /**
     * Built once when the class loads and shared by every user.
     */
    public static final g_2 photoFrameLambda = new g_2(false, -1747047246, BrightnessIconContent.INSTANCE);
}
