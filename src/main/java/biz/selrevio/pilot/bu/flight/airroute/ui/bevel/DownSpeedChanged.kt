/*
 * Callback object that passes each Float down speed unchanged to the held view model's
 * updateDownSpeed method.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.bevel

import biz.selrevio.pilot.bu.flight.airroute.viewmodel.BevelRouteViewModel

internal class DownSpeedChanged(
    private val viewModel: BevelRouteViewModel,
) : (Float) -> Unit {
    override fun invoke(speed: Float) {
        viewModel.updateDownSpeed(speed)
    }
}
