/*
 * Starts a servo test on the second aileron. It marks the UI as in servo mode and rotating, then
 * asks the view model to test with index 1, that aileron's channel, and a
 * ServoTestFinishedCallback holding the rotating flag.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.AileronConfig
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.MotorCalibrationViewModel

class MotorCalibrationStarter(
    private val viewModel: MotorCalibrationViewModel,
    private val ailerons: SnapshotStateList<AileronConfig>,
    private val isServo: MutableState<Boolean>,
    private val isRotating: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        isServo.value = true
        isRotating.value = true
        // Needs at least two aileron entries; with fewer, indexing 1 throws before the test starts
        // but after both flags are already set.
        val channel = ailerons[1].channel
        viewModel.startServoTest(1, ServoTestFinishedCallback(isRotating), channel)
    }
}
