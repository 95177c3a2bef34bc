/*
 * Starts the motor check on click. It sets the servo and rotating states to true, then asks the
 * view model to send motor command 0 on the first aileron's channel, with a RotatingResetAction on
 * isRotating as the result callback.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.AileronConfig
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.MotorCalibrationViewModel
import shared.setRotating
import shared.setServo

class MotorCalibrationStartClick(
    val viewModel: MotorCalibrationViewModel,
    val ailerons: SnapshotStateList<AileronConfig?>,
    val isServo: MutableState<Boolean>,
    val isRotating: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        isServo.setServo(true)
        isRotating.setRotating(true)
        // Needs a non-empty list with a non-null first entry. An empty list throws
        // IndexOutOfBoundsException and a null entry throws NullPointerException, after both flags
        // have already been set to true.
        val channel: Int = ailerons[0]!!.channel
        val onResult = RotatingResetAction(isRotating)
        viewModel.sendMotorCommand(
            0,
            onResult,
            channel
        )
    }
}
