package biz.selrevio.pilot.bu.flight.flightsetting.model

import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository

/**
 * Runs until the calling coroutine is cancelled. The cast throws if the repository is another
 * implementation.
 */
internal suspend fun FlightCalibrationViewModel.collectCalibrationFlow() {
    (flyControlRepository as MavFlyControlRepository).connectionStatusFlow.collect { it ->
            when (it) {
                is MavConnectionStatus.ConnectionFailed -> {
                    failMessage = true
                    connectStatusBreak = true
                    settingEntered = false
                }

                MavConnectionStatus.Connected -> {

                }

                MavConnectionStatus.Connecting -> {
                    // A new attempt clears the break flag but leaves failMessage set.
                    connectStatusBreak = false
                }

                MavConnectionStatus.Disconnected -> {
                    settingEntered = false
                }
            }
        }
}
