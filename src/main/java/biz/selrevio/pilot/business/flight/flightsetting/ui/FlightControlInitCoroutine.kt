/*
 * Acts as a suspend block that launches refreshSettingStates on the view model's own scope and
 * returns at once. The refresh is therefore tied to the view model's lifetime, not to the scope it
 * is invoked in.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.refreshSettingStates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FlightControlInitCoroutine(
    private val viewModel: FlightControlSettingViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.viewModelScope.launch { viewModel.refreshSettingStates() }
    }
}
