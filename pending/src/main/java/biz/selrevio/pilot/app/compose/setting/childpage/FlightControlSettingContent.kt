/*
 * Holds a navigation controller of type e0_2 and a FlightControlSettingViewModel, and renders
 * FlightControlSettingPage with both from its composable invoke.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import androidx.compose.runtime.Composable
import androidx.navigation.e0_2
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel

class FlightControlSettingContent(private val navController: e0_2, private val flightControlViewModel: FlightControlSettingViewModel) {
  @Composable
  operator fun invoke() {
    FlightControlSettingPage(navController, flightControlViewModel)
  }
}
