package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.MotorCalibrationViewModel
import kotlinx.coroutines.launch

/**
 * The local flags reset synchronously before calibrateAllMotors is launched, so the UI sees the
 * cleared state at once.
 */
fun ResetMotorCalibrationState(
    viewModel: MotorCalibrationViewModel,
    isServo: MutableState<Boolean>,
    isTail: MutableState<Boolean>,
    isRotating: MutableState<Boolean>,
    rotationMonitor: MutableIntState,
): () -> Unit = {
    isServo.value = false  // Reset servo calibration state
    isTail.value = false   // Reset tail calibration state
    isRotating.value = false // Mark motors as no longer rotating
    rotationMonitor.intValue = 0      // Reset rotation monitor

    // Launch coroutine on the view model scope
    viewModel.viewModelScope.launch {
        // This is tied to the view model's scope, so it outlives the composable.
        viewModel.calibrateAllMotors()
    }
}
