/*
 * If parameterService exists and readRollRateI(value) returns true, this starts rollRateIUpdateJob
 * in a new viewModelScope coroutine, and otherwise it does nothing.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal suspend fun AdvancedTuningViewModel.advancedParamSaver(value: Float) {
	val r = parameterService ?: return
	if (r.readRollRateI(value)) {
		viewModelScope.launch {
			rollRateIUpdateJob(this@advancedParamSaver)
		}
	}
}
