package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * 设置Pitch_I值.
 */
suspend fun AdvancedTuningSetValueCoroutine2(model: AdvancedTuningViewModel, newValue: Float) {
    val manager = model.parameterService ?: return
    // The follow-up runs only after a successful write, launched in viewModelScope rather than
    // awaited here.
    if (manager.writeAtcRatePitchI(newValue)) {
        model.viewModelScope.launch {
            BatteryUpdateTask(model)
        }
    }
}
