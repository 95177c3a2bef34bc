package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.MotorCalibrationViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Callback when "Start Servo Calibration" button clicked
fun StartServoCalibrationClick(
    scope: CoroutineScope,
    isServo: MutableState<Boolean>,
    isRotating: MutableState<Boolean>,
    ailerons: SnapshotStateList<*>,
    viewModel: MotorCalibrationViewModel,
): () -> Unit = {
    isServo.value = true // Mark that servo calibration has started
    isRotating.value = true   // Mark motors as rotating

    // Launch coroutine to rotate the aileron servos
    scope.launch {
        // isRotating is already true here, so RotatingGuardedClick handlers built from it skip
        // their callbacks. The loop runs in the caller's scope and is cancelled with it.
        AileronRotationLoop(
            ailerons,
            viewModel,
            isRotating,
        )
    }
}
