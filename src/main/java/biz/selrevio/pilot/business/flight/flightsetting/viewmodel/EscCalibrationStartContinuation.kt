package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import messages.EscItem

/** Applies the ESC type and refreshes the calibration state when that succeeds. */
class EscCalibrationStartContinuation(
    private val model: EscCalibrationViewModel,
    private val escType: EscItem,
) {
  suspend operator fun invoke() {
    val pc = model.parameterController ?: return
    if (pc.setMotorPwmType(escType)) {
      // The refresh is not awaited; if setting the PWM type fails, calibration state is left
      // unchanged.
      model.viewModelScope.launch { RefreshCalibrationStateContinuation(model).invoke() }
    }
  }
}
