package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import app.logfile.StatusEnum
import biz.selrevio.pilot.preferences.TemperatureUnitFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * Written for the rebuild (missing from the first commit): keeps the view model's temperature
 * unit in step with the stored preference (TemperatureUnitFlow: CELSIUS while unset) for as long
 * as the view model's scope lives.
 */
internal class TemperatureUnitObserver(
    private val viewModel: FlightControlSettingViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flow { viewModel.userPreferencesRepository.dataStore.data.collect(TemperatureUnitFlow(this)) }
            .map { StatusEnum.entries[it] }
            .collect { viewModel._temperatureUnit.value = it }
    }
}
