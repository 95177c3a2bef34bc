/*
 * Creates two shared, untracked composable lambdas once at class load, each under its own fixed
 * key: one wraps ManualShutterIconKt.getManualShutterIcon(), the other
 * FusionIconKt.getFusionIcon().
 */
package biz.selrevio.pilot.camera.ui.operation.siyi;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class OverlayComposables {
    public static final ComposableLambda primaryContent;
    public static final ComposableLambda secondaryContent;

    static {
        primaryContent = ComposableLambdaKt.composableLambdaInstance(2137650911, false, ManualShutterIconKt.getManualShutterIcon());
        secondaryContent = ComposableLambdaKt.composableLambdaInstance(3240160, false, FusionIconKt.getFusionIcon());
    }

}
