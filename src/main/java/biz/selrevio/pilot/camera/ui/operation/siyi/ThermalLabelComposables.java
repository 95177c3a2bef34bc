/*
 * Builds one shared composable lambda at class load, untracked and under a fixed key, around the
 * block from FusionIconComposableKt.getFusionIconComposable().
 */
package biz.selrevio.pilot.camera.ui.operation.siyi;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ThermalLabelComposables {
    public static final ComposableLambda content;

    static {
        content = ComposableLambdaKt.composableLambdaInstance(1890541396, false, FusionIconComposableKt.getFusionIconComposable());
    }

}
