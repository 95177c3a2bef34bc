/*
 * Turns an integer stick-mode value into the StickMode entry with the same value and passes it to
 * flightCheckViewModel.setStickMode.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.flightCheck

import biz.selrevio.pilot.bu.flight.airroute.viewmodel.FlightCheckViewModel
import biz.selrevio.protocol.bu.rcu.StickMode

internal class StickModeChangeCallback(
    private val flightCheckViewModel: FlightCheckViewModel
) : (Int) -> Unit {
    override operator fun invoke(value: Int) {
        // An unmatched value sets nothing, and every matching entry is passed on, in declaration
        // order.
        StickMode.entries.forEach {
            if (it.value == value) {
                flightCheckViewModel.setStickMode(it)
            }
        }
    }
}
