/*
 * Writes the flight mode for modeNumber through the parameter controller and, only when the write
 * returns true, refreshes that flight mode item.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import androidx.lifecycle.viewModelScope
import biz.selrevio.core.flycontrol.controller.microservices.command.FlightMode
import kotlinx.coroutines.launch

internal class NotifyFlightModeChangedCoroutine(
	private val model: FlightModeViewModel,
	private val modeNumber: Int,
	private val mode: FlightMode,
) {

	suspend operator fun invoke() {
		if (model.parameterController?.writeFlightMode(modeNumber, mode) == true) {
			// Launched separately, so invoke returns before the refresh finishes.
			model.viewModelScope.launch {
				model.updateFlightModeItem(modeNumber)
			}
		}

	}
}
