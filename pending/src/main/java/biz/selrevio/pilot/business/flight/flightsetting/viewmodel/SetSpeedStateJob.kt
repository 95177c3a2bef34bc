/*
 * Checks a speed against the airspeed limit. Only when that check returns true does it store the
 * current airspeed maximum in motorTestState.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import kotlinx.coroutines.flow.update

class SetSpeedStateJob(
    private val viewModel: FlightControlSettingViewModel,
    private val speed: Int
) {
    suspend operator fun invoke() {
        val controller = viewModel.parameterService ?: return
        if (controller.checkAirspeedMax(speed)) {
            viewModel.motorTestState.update { viewModel.parameterService?.getAirspeedMax() }
        }
    }
}
