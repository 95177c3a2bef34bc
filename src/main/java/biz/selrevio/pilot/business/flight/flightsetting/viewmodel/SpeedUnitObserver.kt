package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import kotlinx.coroutines.CoroutineScope

/**
 * Written for the rebuild (missing from the first commit): keeps the view model's speed unit in
 * step with the stored preference for as long as the view model's scope lives.
 */
internal class SpeedUnitObserver(
    private val viewModel: FlightControlSettingViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.userPreferencesRepository.speedUnit.collect { viewModel._speedUnit.value = it }
    }
}
