/*
 * Reruns setFlightControlEnabled whenever the flight control enabled flow emits, without using the
 * emitted value.
 */
package biz.selrevio.pilot.app.viewmodels

class FpvStateCollector2(
    private val viewModel: FpvViewModel
) {
    suspend fun run() {
        viewModel.flightControlSettings.enabledFlow.collect { viewModel.setFlightControlEnabled() }
    }
}
