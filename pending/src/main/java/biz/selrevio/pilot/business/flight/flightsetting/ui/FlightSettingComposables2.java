/*
 * Holds one g_2, built once at class initialization from false, an integer and the
 * FlightSettingContentLambda singleton, so that callers share it.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui;

import androidx.compose.runtime.internal.g_2;

// Cached composable lambda instance.
public abstract class FlightSettingComposables2 {
    public static final g_2 contentComposable = new g_2(false, -674172339, FlightSettingContentLambda.INSTANCE);
}
