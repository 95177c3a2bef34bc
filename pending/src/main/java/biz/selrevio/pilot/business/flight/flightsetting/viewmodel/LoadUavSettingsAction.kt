/*
 * Launches SavePasswordJob in the view model's scope, then suspends collecting the enabled
 * preference flow.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

suspend fun LoadUavSettingsAction(model: FlightControlSettingViewModel) {
    val deviceId = "uav"
    if ("uav" == deviceId) {
        model.viewModelScope.launch { SavePasswordJob(model, "170412") }
    }
    // This call does not return until the flow completes.
    model.userPreferences.enabledFlow.collect(FlightControlSettingCollector(model, 2))
}
