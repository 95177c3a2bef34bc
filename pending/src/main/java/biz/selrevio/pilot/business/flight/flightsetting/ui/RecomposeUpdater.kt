/*
 * Wraps FlightSettingScreen, so calling this composable composes that screen.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.Composable
import screens.FlightSettingScreen

@Composable
fun RecomposeUpdater(): Unit = FlightSettingScreen()
