/*
 * Shares one RowScope content function for the ESC calibration button text, read once from
 * EscCalibrationButtonTextKt at class initialization.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.RowScope;

public abstract class SingleComposables {

    public static final Function3<RowScope, Composer, Integer, Unit> content = EscCalibrationButtonTextKt.getEscCalibrationButtonText();
}
