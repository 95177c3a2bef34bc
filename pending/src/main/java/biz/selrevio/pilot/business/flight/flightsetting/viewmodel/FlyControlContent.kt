/*
 * Copies the vehicle type from the parameter service into vehicleTypeState, leaving the state
 * unchanged when either the service or the type is null.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import kotlinx.coroutines.flow.update

internal class FlyControlContent(private val model: AdvancedTuningViewModel) {

	suspend operator fun invoke() {
		model.parameterService?.apply {
			getVehicleType()?.let { vehicleType ->
				model.vehicleTypeState.update { vehicleType }
			}
		}
	}
}
