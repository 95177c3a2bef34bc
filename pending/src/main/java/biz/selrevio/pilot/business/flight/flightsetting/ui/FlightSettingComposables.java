package biz.selrevio.pilot.business.flight.flightsetting.ui;

import androidx.compose.runtime.internal.g_2;

/**
 * Holds five content singletons. Each is wrapped once when the class initializes and is shared by
 * every use after that.
 */
public abstract class FlightSettingComposables {

    public static final g_2 firstContent = new g_2(false, -1794056322, CompassInfoHeader.INSTANCE);

    public static final g_2 secondContent = new g_2(false, 550671152, CorrectButtonContent2.INSTANCE);

    public static final g_2 thirdContent = new g_2(false, 1621347989, AccelerationCancelButton.INSTANCE);

    public static final g_2 fourthContent = new g_2(false, 1504838907, CancelButtonContent4.INSTANCE);

    public static final g_2 fifthContent = new g_2(false, 704177348, StartCalibrationButton.INSTANCE);
}
