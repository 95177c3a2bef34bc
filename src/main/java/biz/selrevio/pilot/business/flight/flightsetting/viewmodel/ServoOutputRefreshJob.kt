/*
 * Publishes the vehicle type into airframeState, then collects servo channels through
 * ServoOutputCollector; collect suspends for as long as the flow keeps emitting.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal suspend fun ServoOutputViewModel.ServoOutputRefreshJob() {
    parameterService?.vehicleType?.let { type -> airframeState.update { type } }
    // With null servoState or channels nothing is collected, so the job ends right after the type
    // update.
    servoState?.servoChannels?.collect(ServoOutputCollector(this, 1))
}

/** The refresh job as ServoOutputCollector launches it (the continuation argument is not used). */
internal class ServoOutputRefreshJob(
    private val viewModel: ServoOutputViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Ignores the scope and runs the extension job on the held view model.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.ServoOutputRefreshJob()
}
