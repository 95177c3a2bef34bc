/*
 * Holds two row-content lambdas, a cancel button and a confirm button, fetched once when the class
 * initializes, so every read of either field returns the same Function3 instance.
 */
package biz.selrevio.pilot.bu.rcu.ui.systemsetting;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import androidx.compose.foundation.layout.RowScope;

public abstract class SystemSettingComposables {
    public static final Function3<RowScope, Composer, Integer, Unit> contentFirst = CancelButtonContentKt.getCancelButtonContent();
    public static final Function3<RowScope, Composer, Integer, Unit> contentSecond = ConfirmButtonContentKt.getConfirmButtonContent();
}
