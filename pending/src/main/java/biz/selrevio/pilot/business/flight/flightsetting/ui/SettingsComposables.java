package biz.selrevio.pilot.business.flight.flightsetting.ui;

import androidx.compose.runtime.internal.g_2;

/**
 * Four content holders created once at class initialization. Each wraps a different singleton with
 * its own int.
 */
public abstract class SettingsComposables {

    public static final g_2 firstContent = new g_2(false, 1986109433, EscInfoHeader.INSTANCE);

    public static final g_2 secondContent = new g_2(false, -1603824878, MavlinkCan1ButtonContent.INSTANCE);

    public static final g_2 thirdContent = new g_2(false, -285643536, EscInfoStickyHeader.INSTANCE);

    public static final g_2 fourthContent = new g_2(false, -151838831, AboutIconContent.INSTANCE);
}
