/*
 * Sets the controller's playbackSpeed to the chosen multiple. When no telemetryController is
 * loaded, the call does nothing.
 */
package biz.selrevio.pilot.app.compose.telemetry

import biz.selrevio.pilot.app.viewmodels.TelemetryViewModel

class SpeedMultipleUpdater(
    private val viewModel: TelemetryViewModel
) : (Int) -> Unit {

    override fun invoke(multiple: Int) {
        val controller = viewModel.telemetryController
        if (controller != null) {
            val speedFlow = controller.playbackSpeed
            // Retries the compare-and-set until the new multiple is stored.
            while (true) {
                val oldVal = speedFlow.value
                if (speedFlow.compareAndSet(oldVal, multiple)) break
            }
        }
    }
}
