/*
 * Exposes one shared RowScope content function, read once from RebootApplyButtonContentKt at class
 * initialization, which callers invoke inside a Row.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.RowScope;

public abstract class CalibrationComposables {

    public static final Function3<RowScope, Composer, Integer, Unit> content = RebootApplyButtonContentKt.getRebootApplyButtonContent();
}
