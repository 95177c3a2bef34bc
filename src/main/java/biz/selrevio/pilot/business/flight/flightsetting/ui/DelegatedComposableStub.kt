/*
 * Returns a new composable lambda whose only action is calling c0.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.Composable
import org.slf4j.helpers.c0

fun DelegatedComposableStub(): @Composable () -> Unit = {
        c0()
}
