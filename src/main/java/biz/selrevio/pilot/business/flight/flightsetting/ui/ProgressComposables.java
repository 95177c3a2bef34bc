package biz.selrevio.pilot.business.flight.flightsetting.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Six holders created once at class initialization and shared. Each int appears once, and each
 * field wraps a different singleton, so no two slots alias.
 */
public abstract class ProgressComposables {

    public static final ComposableLambda firstContent = ComposableLambdaKt.composableLambdaInstance(-111710616, false, AccelerationStickyHeaderKt.getAccelerationStickyHeader());

    public static final ComposableLambda secondContent = ComposableLambdaKt.composableLambdaInstance(1894457132, false, AccelerationCorrectButtonContentKt.getAccelerationCorrectButtonContent());

    public static final ComposableLambda thirdContent = ComposableLambdaKt.composableLambdaInstance(379450696, false, AccelerationCorrectButtonContent2Kt.getAccelerationCorrectButtonContent2());

    public static final ComposableLambda fourthContent = ComposableLambdaKt.composableLambdaInstance(2001631520, false, CancelCorrectButtonContentKt.getCancelCorrectButtonContent());

    public static final ComposableLambda fifthContent = ComposableLambdaKt.composableLambdaInstance(648748983, false, StartCalibrationButtonLabelKt.getStartCalibrationButtonLabel());

    public static final ComposableLambda sixthContent = ComposableLambdaKt.composableLambdaInstance(-177919231, false, NextButtonKt.NextButton());
}
