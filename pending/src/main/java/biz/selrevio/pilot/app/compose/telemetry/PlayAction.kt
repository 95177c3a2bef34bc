/*
 * Starts or resumes playback when no playback job is active. It marks the view model as playing,
 * picks a start position, and relaunches the controller's seek job from that position.
 */
package biz.selrevio.pilot.app.compose.telemetry

import biz.selrevio.core.flycontrol.controller.telemetry.PlayState
import biz.selrevio.core.flycontrol.controller.telemetry.TelemetrySeekJob
import biz.selrevio.pilot.app.viewmodels.ResetTelemetryFlagLambda
import biz.selrevio.pilot.app.viewmodels.TelemetryViewModel
import kotlinx.coroutines.launch
import util.openFileChannel

class PlayAction(
    private val viewModel: TelemetryViewModel
) : () -> Unit {

    override fun invoke() {
        val innerSwitchModel = viewModel
        val job = innerSwitchModel.playbackJob
        // An active playbackJob, such as a slider restart, makes the press do nothing.
        if (job == null || !job.isActive) {
            while (true) {
                val oldState = innerSwitchModel.mutablePlaying.value
                val newState = true
                if (innerSwitchModel.mutablePlaying.compareAndSet(oldState, newState)) {
                    break
                }
            }
            // Completed playback restarts from 0. Otherwise playback resumes at the elapsed time,
            // so a pause at 42000 ms resumes at 42000.
            val resetFlag = if (innerSwitchModel.mutablePlayState.value != PlayState.COMPLETE) {
                innerSwitchModel.mutableElapsedMillis.value
            } else {
                0L
            }
            val controller = innerSwitchModel.telemetryController
            if (controller != null) {
                val resetFlag2 = ResetTelemetryFlagLambda(innerSwitchModel)
                val open = openFileChannel(controller.name)
                val seekJob = controller.telemetryJob
                // The old job is cancelled and pendingMessages cleared before the launch, so the
                // new job starts with no messages queued from the earlier position.
                if (seekJob != null) {
                    seekJob.cancel(null)
                }
                controller.pendingMessages.clear()
                controller.telemetryJob = controller.scope.launch(
                    block = TelemetrySeekJob(controller, open, resetFlag, resetFlag2, null)
                )
            }
        }
    }
}
