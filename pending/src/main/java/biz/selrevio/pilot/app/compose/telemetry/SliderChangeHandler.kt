/*
 * Handles slider moves. It stores the new elapsed time, pauses playback, and replaces any playback
 * job with a TelemetryRestartJob that starts from that time.
 */
package biz.selrevio.pilot.app.compose.telemetry

import biz.selrevio.pilot.app.viewmodels.TelemetryRestartJob
import biz.selrevio.pilot.app.viewmodels.TelemetryViewModel
import common.viewModelScope
import kotlinx.coroutines.launch

class SliderChangeHandler(
    private val viewModel: TelemetryViewModel
) : (Long) -> Unit {

    override fun invoke(elapsedMillis: Long) {
        val innerSwitchModel = viewModel
        // Retries the compare-and-set until the dragged value is stored.
        while (true) {
            val oldState = innerSwitchModel.mutableElapsedMillis.value
            val newState = elapsedMillis
            if (innerSwitchModel.mutableElapsedMillis.compareAndSet(oldState, newState)) {
                break
            }
        }
        innerSwitchModel.pausePlayback()
        val job = innerSwitchModel.playbackJob
        // Cancelling first means that rapid drags leave only the newest restart job running. While
        // that job is active, PlayAction ignores presses.
        if (job != null) {
            job.cancel(null)
        }
        innerSwitchModel.playbackJob = innerSwitchModel.viewModelScope.launch(
            block = TelemetryRestartJob(innerSwitchModel, elapsedMillis, null)
        )
    }
}
