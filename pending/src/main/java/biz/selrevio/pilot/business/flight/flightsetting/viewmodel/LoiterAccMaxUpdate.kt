package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import kotlinx.coroutines.flow.update
import kotlin.math.roundToInt

internal class LoiterAccMaxUpdate(
	private val model: FlightControlSettingViewModel,
	private val value: Float,
) {

	suspend operator fun invoke() {
		// For example 2.5 is sent as 250; further decimals are rounded to the nearest hundredth.
		model.parameterService?.apply {
			// The parameter is written in hundredths.
			if (setLoiterAccelMax((value * 100).roundToInt())) {
				model.baroCalState.update {
					model.fetchRtlAltitude()
				}
			}
		}
	}
}
