/*
 * Collects the parameter list flow into a ParamListCollector, passing on only the latest list once
 * none arrives for 1000 ms, and does nothing without a service.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import kotlinx.coroutines.flow.debounce

class PollStatusDebounced(private val viewModel: FlightControlSettingViewModel) {
    suspend operator fun invoke() {
        val paramListFlow = viewModel.parameterService?.paramListFlow
        paramListFlow
            ?.debounce(1000L)
            ?.collect(ParamListCollector(viewModel))
    }
}
