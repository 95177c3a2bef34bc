/*
 * Holds one column-content lambda for the optimal start card, fetched once when the class
 * initializes and shared by every reader.
 */
package biz.selrevio.pilot.bu.rcu.ui.systemsetting;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public abstract class ComposableHolder {
    public static final Function3<ColumnScope, Composer, Integer, Unit> content = OptimalStartCardContentKt.getOptimalStartCardContent();
}
