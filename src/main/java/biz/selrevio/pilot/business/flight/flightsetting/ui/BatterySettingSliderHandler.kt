/*
 * Builds a slider callback that launches the view model's BatteryCapacityUpdater extension in its
 * scope with each new float value, without blocking the caller.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.BatteryCapacityUpdater
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.BatterySettingViewModel
import kotlinx.coroutines.launch

internal fun BatterySettingSliderHandler(viewModel: BatterySettingViewModel): (Float) -> Unit = { v -> viewModel.viewModelScope.launch { viewModel.BatteryCapacityUpdater(v) } }
