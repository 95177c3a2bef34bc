/*
 * Runs a motor test over each motor in the view model's current motor list, in list order. For
 * each motor it notifies the start callback, starts a MotorTestSender in the view model scope and
 * sends a launch command through the motor controller.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MotorTestSequence(
    private val viewModel: MotorCalibrationViewModel,
    private val startCallback: (Int) -> Unit,
    private val throttle: Int?,
    private val durationTime: Int,
) {
    suspend operator fun invoke() {
        val motors = viewModel.motorData.motorListState.value

        motors.forEach { motor ->
            val number = motor.number

            startCallback(number)

            // The sender runs concurrently and is not awaited, so the loop moves on at once.
            viewModel.viewModelScope.launch {
                MotorTestSender(
                    viewModel = viewModel,
                    number = number,
                    durationTime = durationTime,
                    throttle = throttle
                )()
            }

            // A null throttle becomes 10 for this command, while MotorTestSender gets the raw,
            // possibly null value.
            viewModel.motorController?.launchCommand(
                number = number,
                throttle = throttle ?: 10,
                durationTime = durationTime
            )

            // This pause spaces the motors apart; with three motors the call suspends about 150
            // ms.
            delay(50)
        }
    }
}
