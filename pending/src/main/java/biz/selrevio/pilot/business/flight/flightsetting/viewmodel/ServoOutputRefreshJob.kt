package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import kotlinx.coroutines.flow.update

internal suspend fun ServoOutputViewModel.ServoOutputRefreshJob() {
    parameterService?.vehicleType?.let { type -> airframeState.update { type } }
    // Suspends while collecting; a null servoState or channel flow returns immediately.
    servoState?.servoChannels?.collect(ServoOutputCollector(this, 1))
}
