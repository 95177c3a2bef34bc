/*
 * Drives the illuminator timer from the flight-control connection status: each connected update
 * starts the timer, and each disconnected update stops it and hides the illuminator UI.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository

internal suspend fun IlluminatorViewModel.collectIlluminatorStateCoroutine() {
    (flyControlRepository as MavFlyControlRepository).connectionStatusFlow.collect {
        if (it.isConnected) {
            startTimer()
        } else {
            stopTimer()
            _illuminatorUiState.value = IlluminatorUiState.Invisible
        }
    }
}
