/*
 * Builds a slider callback that, for each new float value, launches a coroutine in the view
 * model's scope to apply that value through ApplyAdvancedTuningValue.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.AdvancedTuningViewModel
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.ApplyAdvancedTuningValue
import kotlinx.coroutines.launch

internal fun AdvancedTuningSliderHandler2(viewModel: AdvancedTuningViewModel): (Float) -> Unit = { newValue -> viewModel.viewModelScope.launch { ApplyAdvancedTuningValue(viewModel, newValue) } }
