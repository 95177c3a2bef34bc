/*
 * Resets the parameter service, doing nothing when no service is set.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

internal class RefreshParamsAction(private val model: FlightControlSettingViewModel) {

	operator fun invoke() {
		model.parameterService?.reset()
	}
}
