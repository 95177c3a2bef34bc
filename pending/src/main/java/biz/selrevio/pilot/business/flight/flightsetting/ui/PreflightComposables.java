package biz.selrevio.pilot.business.flight.flightsetting.ui;

import androidx.compose.runtime.internal.g_2;

/**
 * Single shared holder for the close button content, created once.
 */
public abstract class PreflightComposables {

    public static final g_2 content = new g_2(false, 1669823071, CloseButtonContent.INSTANCE);
}
