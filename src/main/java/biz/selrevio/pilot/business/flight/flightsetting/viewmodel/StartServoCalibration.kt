/*
 * Disables the sequence for the given channel on servoController; it does nothing when
 * servoController is null.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import kotlinx.coroutines.launch

fun MotorCalibrationViewModel.StartCompassCalibration(channel: Int) {
    servoController?.let { controller ->
        controller.disableSequence(channel)
    }
}
