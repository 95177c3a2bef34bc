package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import kotlinx.coroutines.flow.update

internal suspend fun FlightControlSettingViewModel.paramValueUpdater(value: Float) {
	// The critical voltage is reread only when the service exists and returns true.
	if (parameterService?.isBatteryCriticalVolt(value) == true) {
		_batteryCriticalVoltage.update { readBatteryCriticalVoltage() }
	}
}
