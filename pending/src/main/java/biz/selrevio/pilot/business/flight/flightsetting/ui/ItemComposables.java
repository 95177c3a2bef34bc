package biz.selrevio.pilot.business.flight.flightsetting.ui;

import androidx.compose.runtime.internal.g_2;

/**
 * One shared holder for the correct button content, built once.
 */
public abstract class ItemComposables {

    public static final g_2 content = new g_2(false, 304092447, CorrectButtonContent.INSTANCE);
}
