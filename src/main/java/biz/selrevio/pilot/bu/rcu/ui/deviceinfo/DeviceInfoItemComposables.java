/*
 * Caches two row-scoped composable functions, read once at class load from getters in other
 * classes, so every use shares the same function objects.
 */
package biz.selrevio.pilot.bu.rcu.ui.deviceinfo;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import androidx.compose.foundation.layout.RowScope;
@SuppressWarnings("all")
public abstract class DeviceInfoItemComposables {
    public static final Function3<RowScope, Composer, Integer, Unit> titleLambda = ConfirmButtonContentKt.getConfirmButtonContent();
    public static final Function3<RowScope, Composer, Integer, Unit> valueLambda = CancelButtonContentKt.getCancelButtonContent();
}
