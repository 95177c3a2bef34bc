package biz.selrevio.pilot.business.flight.flightsetting.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import biz.selrevio.pilot.business.flight.flycontrol.CloseButtonContentKt;

/**
 * Single shared holder for the close button content, created once.
 */
public abstract class PreflightComposables {

    public static final ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(1669823071, false, CloseButtonContentKt.getCloseButtonContent());
}
