/*
 * Wraps the correct button content in one shared ComposableLambda with a fixed key and tracking
 * off, created once at class initialization.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ItemComposables {

    public static final ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(304092447, false, CorrectButtonContentKt.getCorrectButtonContent());
}
