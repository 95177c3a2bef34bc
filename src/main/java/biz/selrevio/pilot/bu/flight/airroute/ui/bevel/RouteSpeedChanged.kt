/*
 * Callback object that passes each Float route speed unchanged to the held view model's
 * updateRouteSpeed method.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.bevel

import biz.selrevio.pilot.bu.flight.airroute.viewmodel.BevelRouteViewModel

internal class RouteSpeedChanged(
    private val viewModel: BevelRouteViewModel,
) : (Float) -> Unit {
    override fun invoke(speed: Float) {
        viewModel.updateRouteSpeed(speed)
    }
}
