/*
 * Collects four shared RowScope composable contents for the settings buttons (update, check
 * update, cancel and confirm), each fetched once from its own getter when the class loads, so all
 * callers reuse the same function object instead of creating one per use.
 */
package biz.selrevio.pilot.app.compose.setting;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import androidx.compose.foundation.layout.RowScope;

public abstract class SettingComposableSingletons {
    public static final Function3<RowScope, Composer, Integer, Unit> updateButtonContent = UpdateButtonContentKt.getUpdateButtonContent();
    public static final Function3<RowScope, Composer, Integer, Unit> checkUpdateButtonContent = CheckUpdateButtonContentKt.getCheckUpdateButtonContent();
    public static final Function3<RowScope, Composer, Integer, Unit> cancelButtonLabel = CancelButtonLabelKt.getCancelButtonLabel();
    public static final Function3<RowScope, Composer, Integer, Unit> confirmButtonLabel = ConfirmButtonLabelKt.getConfirmButtonLabel();

}
