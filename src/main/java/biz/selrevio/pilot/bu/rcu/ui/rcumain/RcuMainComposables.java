/*
 * Holds one cancel-button row-content lambda, fetched once when the class initializes and shared
 * by every reader.
 */
package biz.selrevio.pilot.bu.rcu.ui.rcumain;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import androidx.compose.foundation.layout.RowScope;

public abstract class RcuMainComposables {
    public static final Function3<RowScope, Composer, Integer, Unit> content = CancelButtonContentKt.getCancelButtonContent();
}
