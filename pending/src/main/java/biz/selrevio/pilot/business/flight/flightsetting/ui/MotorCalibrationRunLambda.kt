/*
 * A click handler with no arguments that runs FlightSettingComposables.runMotorCalibration with
 * the view model, the captured state holders and the monitor object.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.v1_2
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.MotorCalibrationViewModel
import flightsetting.ui.FlightSettingComposables

class MotorCalibrationRunLambda(
	private val viewModel: MotorCalibrationViewModel,
	private val isServo: MutableState<Boolean>,
	private val isTail: MutableState<Boolean>,
	private val isRotating: MutableState<Boolean>,
	private val rotationMonitor: v1_2,
	private val throttleInput: MutableState<String>,
	private val durationInput: MutableState<String>
) : Function0<Unit> {
	override fun invoke() {
		// The MutableState holders are passed in, not their values. Whatever the callee reads from
		// them is the state at call time, such as the current throttle and duration text.
		FlightSettingComposables.runMotorCalibration(viewModel, isServo, isTail, isRotating, rotationMonitor, throttleInput, durationInput, 1)
	}
}
