package biz.selrevio.pilot.business.flight.flightsetting.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Only one holder here, created once when the class initializes.
 */
public abstract class SingleComposables {

    public static final ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(-1859839970, false, EscCalibrationButtonTextKt.getEscCalibrationButtonText());
}
