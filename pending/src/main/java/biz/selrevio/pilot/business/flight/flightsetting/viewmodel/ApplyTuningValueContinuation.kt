package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** Writes a tuning value and reloads it when the write succeeds. */
class ApplyTuningValueContinuation(
    private val model: AdvancedTuningViewModel,
    private val value: Float,
) {
  suspend operator fun invoke() {
    val ds = model.parameterService ?: return
    if (ds.writeAtcRatePitchP(value)) {
      // The reload runs in its own coroutine, so invoke returns before it finishes; a failed write
      // reloads nothing.
      model.viewModelScope.launch { PitchPidLoader(model).invoke() }
    }
  }
}
