/*
 * Restarts telemetry replay from a timestamp, raising the playing flag while the restart runs.
 */
package biz.selrevio.pilot.app.viewmodels

import biz.selrevio.core.flycontrol.controller.telemetry.TelemetryReplayTask
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import utils.toMavlink

suspend fun TelemetryRestartJob(viewModel: TelemetryViewModel, timestamp: Long) {
    try {
        viewModel.mutablePlaying.update { true }

        // The 500 ms pause keeps playing true before the track is cleared.
        delay(500)

        viewModel.mutableTrackPoints.update { emptyList() }

        viewModel.telemetryController?.let {

            val fileName = toMavlink(it.name)
            // The old replay job is cancelled and queued messages are dropped before a new
            // TelemetryReplayTask starts from timestamp.
            it.telemetryJob?.cancel()
            it.pendingMessages.clear()
            it.telemetryJob = it.scope.launch(block = TelemetryReplayTask(fileName, timestamp, it, null))
        }
    } finally {
        // This also runs on cancellation, so playing returns to false once the new job is launched
        // or the delay is cancelled, not when the replay ends.
        viewModel.mutablePlaying.update { false }
    }
}
