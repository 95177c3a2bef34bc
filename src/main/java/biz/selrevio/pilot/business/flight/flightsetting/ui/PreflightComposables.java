/*
 * Shares one RowScope content function, read at class initialization from CloseButtonContentKt,
 * which is in the flycontrol package rather than this one. It runs inside a Row.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.RowScope;
import biz.selrevio.pilot.business.flight.flycontrol.CloseButtonContentKt;

public abstract class PreflightComposables {

    public static final Function3<RowScope, Composer, Integer, Unit> content = CloseButtonContentKt.getCloseButtonContent();
}
