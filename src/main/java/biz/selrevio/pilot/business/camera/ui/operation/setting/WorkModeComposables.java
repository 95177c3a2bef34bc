package biz.selrevio.pilot.business.camera.ui.operation.setting;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.RowScope;

public abstract class WorkModeComposables {
    /**
     * Created once at class load and shared. It holds SaveButtonContent.
     */
    public static final Function3<RowScope, Composer, Integer, Unit> composable = SaveButtonContentKt.getSaveButtonContent();
}
