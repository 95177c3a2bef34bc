/*
 * Builds a per-item callback that launches ServoMinCommandJob in the view model's scope with the
 * item's id and each new integer value, so every call starts its own coroutine.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.ServoMinCommandJob
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.ServoOutputViewModel
import kotlinx.coroutines.launch
import vehicle.ServoOutputItem

internal fun ServoOutputItemHandler(viewModel: ServoOutputViewModel, item: ServoOutputItem): (Int) -> Unit = { value ->
    viewModel.viewModelScope.launch { ServoMinCommandJob(viewModel, item.id, value) }
}
