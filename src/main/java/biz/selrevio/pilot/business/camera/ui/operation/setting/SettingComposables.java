/*
 * Builds one ComposableLambda for the take-picture setting icon when the class loads, with a fixed
 * key and tracking off, and keeps it as a single shared instance.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SettingComposables {
    public static final ComposableLambda content;
    
    static {
        content = ComposableLambdaKt.composableLambdaInstance(240308705, false, TakePictureSettingIconKt.getTakePictureSettingIcon());
    }
}
