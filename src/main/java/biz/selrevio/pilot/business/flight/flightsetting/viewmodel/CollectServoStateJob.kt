package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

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

/**
 * One connection-status value as ServoOutputCollector's mode 0 takes it: on connect the servo and parameter
 * controllers are taken from the flight controller and the refresh job starts; a disconnect changes nothing.
 */
internal suspend fun ServoOutputViewModel.updateServoConnectionState(status: Boolean) {
    ServoOutputCollector(this, 0).emit(status)
}

/** collectServoStateJob as the view model's constructor launches it (the continuation argument is not used). */
internal class CollectServoStateJob(
    private val viewModel: ServoOutputViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.collectServoStateJob()
}
