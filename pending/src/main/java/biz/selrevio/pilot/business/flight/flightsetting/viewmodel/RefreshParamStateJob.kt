/*
 * Copies the RC failsafe action from the parameter service into rtlAltitudeState, or stores null
 * when there is no service.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import kotlinx.coroutines.flow.update

class RefreshParamStateJob(
    private val viewModel: FlightControlSettingViewModel
) {
    suspend operator fun invoke() {
        viewModel.rtlAltitudeState.update { viewModel.parameterService?.readRcFailsafeAction() }
    }
}
