/*
 * A suspending block that, when it runs, starts InitChannelParamsCoroutine as a separate job in
 * the view model's scope.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.InitChannelParamsCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FlightControlLaunchCoroutine(
	private val viewModel: FlightControlSettingViewModel
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		// The given scope is not used, so the job lasts as long as the view model. This block
		// returns right away and does not wait for the job.
		viewModel.viewModelScope.launch(block = InitChannelParamsCoroutine(viewModel))
	}
}
