/*
 * A suspending block that calls startMotorCalibration on the view model in the caller's coroutine.
 * The scope argument is not used.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.MotorCalibrationViewModel
import kotlinx.coroutines.CoroutineScope

class MotorCalibrationInitCoroutine(
	private val viewModel: MotorCalibrationViewModel
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		viewModel.startMotorCalibration()
	}
}
