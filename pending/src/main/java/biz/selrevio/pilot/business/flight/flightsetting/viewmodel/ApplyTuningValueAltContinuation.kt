package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** Writes a tuning value and refreshes the state when the write succeeds. */
class ApplyTuningValueAltContinuation(
    private val model: AdvancedTuningViewModel,
    private val value: Float,
) {
  suspend operator fun invoke() {
    val ds = model.parameterService ?: return
    if (ds.isYawRatePDifferent(value)) {
      // Launched separately, so invoke does not wait for it; nothing is refreshed when the check
      // returns false.
      model.viewModelScope.launch { GpsModeContinuation(model).invoke() }
    }
  }
}
