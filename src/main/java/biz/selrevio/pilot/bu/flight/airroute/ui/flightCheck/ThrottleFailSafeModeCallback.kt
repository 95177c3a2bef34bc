/*
 * Passes a ThrottleFailSafeMode unchanged to flightCheckViewModel.setThrottleFailSafeMode, so this
 * object can serve wherever a one-argument function of that type is expected.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.flightCheck

import biz.selrevio.core.flycontrol.controller.microservices.parameter.ThrottleFailSafeMode
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.FlightCheckViewModel

internal class ThrottleFailSafeModeCallback(
    private val flightCheckViewModel: FlightCheckViewModel
) : (ThrottleFailSafeMode) -> Unit {
    override operator fun invoke(value: ThrottleFailSafeMode) {
        flightCheckViewModel.setThrottleFailSafeMode(value)
    }
}
