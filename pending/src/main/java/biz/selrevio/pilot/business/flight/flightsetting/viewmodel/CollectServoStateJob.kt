package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository

/**
 * Suspends while collecting; throws ClassCastException if the repository is another
 * implementation.
 */
internal suspend fun ServoOutputViewModel.collectServoStateJob() {
    (repository as MavFlyControlRepository)
        .connectionStatusFlow
        .collect { status ->
            updateServoConnectionState(status)
        }
}
