/*
 * Holds one cancel text-button row-content lambda, fetched once when the class initializes and
 * returned as the same instance on every read.
 */
package biz.selrevio.pilot.bu.rcu.ui.systemsetting;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import androidx.compose.foundation.layout.RowScope;

public abstract class SystemSettingComposable {
    public static final Function3<RowScope, Composer, Integer, Unit> content = CancelTextButtonContentKt.getCancelTextButtonContent();
}
