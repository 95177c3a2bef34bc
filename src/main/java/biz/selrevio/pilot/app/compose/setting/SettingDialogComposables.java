/*
 * Keeps one ComposableLambda wrapping an empty composable, created once under the fixed key
 * -805113080 with tracking turned off.
 */
package biz.selrevio.pilot.app.compose.setting;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SettingDialogComposables {
    public static final ComposableLambda dialogComposable = ComposableLambdaKt.composableLambdaInstance(-805113080, false, EmptyComposable.INSTANCE);

}
