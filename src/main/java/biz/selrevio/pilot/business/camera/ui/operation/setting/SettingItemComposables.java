/*
 * Builds one ComposableLambda for the reset icon when the class loads, with a fixed key and
 * tracking off, so every caller gets the same instance.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SettingItemComposables {
    public static final ComposableLambda content;
    
    static {
        content = ComposableLambdaKt.composableLambdaInstance(-90596923, false, ResetIconLambdaKt.getResetIconLambda());
    }
}
