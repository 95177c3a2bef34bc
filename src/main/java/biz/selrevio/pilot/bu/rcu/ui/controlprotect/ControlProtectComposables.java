/*
 * Exposes three static composable functions fetched once at class load from getters in other
 * classes; confirmLambda takes only a Composer and an int, while the other two also receive a
 * RowScope receiver.
 */
package biz.selrevio.pilot.bu.rcu.ui.controlprotect;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.foundation.layout.RowScope;
@SuppressWarnings("all")
public abstract class ControlProtectComposables {
    public static final Function2<Composer, Integer, Unit> confirmLambda = CustomValueTitleTextKt.getCustomValueTitleText();
    public static final Function3<RowScope, Composer, Integer, Unit> customLambda = CancelButtonLabelKt.getCancelButtonLabel();
    public static final Function3<RowScope, Composer, Integer, Unit> holdLambda = ConfirmButtonLabelKt.getConfirmButtonLabel();
}
