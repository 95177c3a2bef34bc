package biz.selrevio.pilot.business.flight.flightsetting.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Single shared holder, built once during class initialization and never reassigned.
 */
public abstract class CalibrationComposables {

    public static final ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(688134926, false, RebootApplyButtonContentKt.getRebootApplyButtonContent());
}
