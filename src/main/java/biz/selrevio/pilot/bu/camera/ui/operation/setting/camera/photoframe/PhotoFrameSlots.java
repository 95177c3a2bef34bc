/*
 * Wraps the brightness icon content in one static, untracked ComposableLambda under a fixed key,
 * created once when the class loads.
 */
package biz.selrevio.pilot.bu.camera.ui.operation.setting.camera.photoframe;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PhotoFrameSlots {
    public static final ComposableLambda photoFrameLambda = ComposableLambdaKt.composableLambdaInstance(-1747047246, false, BrightnessIconContentKt.getBrightnessIconContent());
}
