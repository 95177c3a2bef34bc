package biz.selrevio.pilot.business.flight.flightsetting.ui;

import androidx.compose.runtime.internal.g_2;

/**
 * Six holders created once at class initialization and shared. Each int appears once, and each
 * field wraps a different singleton, so no two slots alias.
 */
public abstract class ProgressComposables {

    public static final g_2 firstContent = new g_2(false, -111710616, AccelerationStickyHeader.INSTANCE);

    public static final g_2 secondContent = new g_2(false, 1894457132, AccelerationCorrectButtonContent.INSTANCE);

    public static final g_2 thirdContent = new g_2(false, 379450696, AccelerationCorrectButtonContent2.INSTANCE);

    public static final g_2 fourthContent = new g_2(false, 2001631520, CancelCorrectButtonContent.INSTANCE);

    public static final g_2 fifthContent = new g_2(false, 648748983, StartCalibrationButtonLabel.INSTANCE);

    public static final g_2 sixthContent = new g_2(false, -177919231, NextButton.INSTANCE);
}
