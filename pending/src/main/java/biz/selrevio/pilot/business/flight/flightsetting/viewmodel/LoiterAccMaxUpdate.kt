package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import kotlinx.coroutines.flow.update

internal class LoiterAccMaxUpdate(
	private val model: FlightControlSettingViewModel,
	private val value: Float,
) {

	suspend operator fun invoke() {
		// For example 2.5 is sent as 250; toInt truncates further decimals.
		model.parameterService?.apply {
			// The parameter is written in hundredths.
			if (setLoiterAccelMax((value * 100).toInt())) {
				model.baroCalState.update {
					model.fetchRtlAltitude()
				}
			}
		}
	}
}
