package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import kotlinx.coroutines.flow.update

internal class FlightControlSetValueCoroutine(
    private val viewModel: FlightControlSettingViewModel,
    private val value: Float,
) {
    suspend fun run() {
        // value is only checked, never stored; wpRadiusState is refetched instead.
        if (viewModel.parameterService?.isValueValid(value) != true) return
        viewModel.wpRadiusState.update { viewModel.fetchFloatParam3() }
    }
}
