package biz.selrevio.pilot.business.flight.flightsetting.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Holds five content singletons. Each is wrapped once when the class initializes and is shared by
 * every use after that.
 */
public abstract class FlightSettingComposables {

    public static final ComposableLambda firstContent = ComposableLambdaKt.composableLambdaInstance(-1794056322, false, CompassInfoHeaderKt.getCompassInfoHeader());

    public static final ComposableLambda secondContent = ComposableLambdaKt.composableLambdaInstance(550671152, false, CorrectButtonContent2Kt.getCorrectButtonContent2());

    public static final ComposableLambda thirdContent = ComposableLambdaKt.composableLambdaInstance(1621347989, false, AccelerationCancelButtonKt.getAccelerationCancelButton());

    public static final ComposableLambda fourthContent = ComposableLambdaKt.composableLambdaInstance(1504838907, false, CancelButtonContent4Kt.getCancelButtonContent4());

    public static final ComposableLambda fifthContent = ComposableLambdaKt.composableLambdaInstance(704177348, false, StartCalibrationButtonKt.getStartCalibrationButton());
}
