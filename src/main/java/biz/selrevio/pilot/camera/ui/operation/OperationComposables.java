/*
 * Builds two shared ComposableLambda instances when the class loads, one for the setting menu icon
 * and one for the flip icon. Each has its own fixed key and tracking off, so callers reuse them
 * instead of building new ones.
 */
package biz.selrevio.pilot.camera.ui.operation;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class OperationComposables {
    public static final ComposableLambda content1;
    public static final ComposableLambda content2;
    
    static {
        content1 = ComposableLambdaKt.composableLambdaInstance(-2055880028, false, SettingMenuIconKt.getSettingMenuIcon());
        content2 = ComposableLambdaKt.composableLambdaInstance(1199753947, false, FlipIconKt.getFlipIcon());
    }
}
