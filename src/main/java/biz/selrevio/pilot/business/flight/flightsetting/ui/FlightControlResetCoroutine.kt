/*
 * A suspending block that calls searchFirmware with an empty string in the caller's coroutine. The
 * scope argument is not used.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel
import kotlinx.coroutines.CoroutineScope

class FlightControlResetCoroutine(
	private val viewModel: FlightControlSettingViewModel
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		viewModel.searchFirmware("")
	}
}
