/*
 * Walks the aileron list in index order, handing each position, its value and a callback built
 * from the list and the shared rotation flag to the view model's motor command.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.AileronConfig
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.MotorCalibrationViewModel
import kotlinx.coroutines.delay

/**
 * Sends a motor command for each aileron in turn, waiting 1.5 s between them.
 */
suspend fun AileronRotationLoop(
    ailerons: SnapshotStateList<AileronConfig>,
    viewModel: MotorCalibrationViewModel,
    isRotating: MutableState<Boolean>
) {
    for ((i, aileron) in ailerons.withIndex()) {
        viewModel.sendMotorCommand(i, AileronRotationCallback(i, ailerons, isRotating), aileron.value)
        // The wait also runs after the last aileron, so the loop returns 1.5 s after the final
        // command; an empty list returns at once.
        delay(1500L)
    }
}
