/*
 * Each call creates a fresh BatteryStatusHandler tied to the stored view model.
 */
package biz.selrevio.pilot.bu.flight.flycontrol.viewmodel

class BatteryStatusHandlerFactory(private val viewModel: FlyControlViewModel) :
    () -> BatteryStatusHandler {
    override fun invoke() = BatteryStatusHandler(viewModel)
}
