/*
 * Collects a Boolean connection flow and hands each value, after logging it, to the view model's
 * onConnectionChanged.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import app.log.Log2

internal class ConnectionStateCollector(
    private val viewModel: AirRouteViewModel
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        Log2.debug("connectionState: $value", "AirRouteViewModel")
        viewModel.onConnectionChanged(value)
    }
}
