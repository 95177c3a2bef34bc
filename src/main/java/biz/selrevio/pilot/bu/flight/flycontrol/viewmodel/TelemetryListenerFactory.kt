/*
 * Each call creates a new TelemetryListener bound to the stored view model.
 */
package biz.selrevio.pilot.bu.flight.flycontrol.viewmodel

class TelemetryListenerFactory(private val viewModel: FlyControlViewModel) :
    () -> TelemetryListener {
    override fun invoke() = TelemetryListener(viewModel)
}
