/*
 * If parameterService exists and checkAtcSpeedI(value) returns true, this starts
 * atcSpeedIUpdateJob in a new viewModelScope coroutine, and otherwise it does nothing.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal suspend fun AdvancedTuningViewModel.advancedParamSetter(value: Float) {
	val r = parameterService ?: return
	if (r.checkAtcSpeedI(value)) {
		viewModelScope.launch {
			atcSpeedIUpdateJob(this@advancedParamSetter)
		}
	}
}
