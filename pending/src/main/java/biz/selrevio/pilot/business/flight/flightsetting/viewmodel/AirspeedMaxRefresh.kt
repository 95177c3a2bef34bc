/*
 * Stores the parameter service's airspeed maximum in motorTestState, which becomes null when no
 * service exists.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import kotlinx.coroutines.flow.update

internal class AirspeedMaxRefresh(private val model: FlightControlSettingViewModel) {

	suspend operator fun invoke() {
		model.motorTestState.update {
			model.parameterService?.getAirspeedMax()
		}
	}
}
