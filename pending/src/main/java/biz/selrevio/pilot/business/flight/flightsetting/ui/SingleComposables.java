package biz.selrevio.pilot.business.flight.flightsetting.ui;

import androidx.compose.runtime.internal.g_2;

/**
 * Only one holder here, created once when the class initializes.
 */
public abstract class SingleComposables {

    public static final g_2 content = new g_2(false, -1859839970, EscCalibrationButtonText.INSTANCE);
}
