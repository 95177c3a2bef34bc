/*
 * Pauses playback by calling pausePlayback on the view model on each invocation.
 */
package biz.selrevio.pilot.app.compose.telemetry

import biz.selrevio.pilot.app.viewmodels.TelemetryViewModel

class StopAction(
    private val viewModel: TelemetryViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.pausePlayback()
    }
}
