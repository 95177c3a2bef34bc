package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.AdvancedTuningViewModel
import kotlinx.coroutines.launch

// Slider change handling for advanced tuning
fun AdvancedTuningSliderChange(viewModel: AdvancedTuningViewModel): (value: Float) -> Unit = { value ->
    viewModel.viewModelScope.launch { viewModel.updateTuningValue(value) }
}
