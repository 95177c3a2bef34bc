package biz.selrevio.pilot.business.camera.ui.operation.setting;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class WorkModeComposables {
    /**
     * Created once at class load and shared. It wraps SaveButtonContent.
     */
    public static final ComposableLambda composable = ComposableLambdaKt.composableLambdaInstance(-2100967365, false, SaveButtonContentKt.getSaveButtonContent());
}
