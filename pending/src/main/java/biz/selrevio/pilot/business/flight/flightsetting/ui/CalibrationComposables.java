package biz.selrevio.pilot.business.flight.flightsetting.ui;

import androidx.compose.runtime.internal.g_2;

/**
 * Single shared holder, built once during class initialization and never reassigned.
 */
public abstract class CalibrationComposables {

    public static final g_2 content = new g_2(false, 688134926, RebootApplyButtonContent.INSTANCE);
}
