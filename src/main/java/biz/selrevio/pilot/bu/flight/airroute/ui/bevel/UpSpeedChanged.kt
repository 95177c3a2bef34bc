/*
 * Callback object that passes each Float up speed unchanged to the held view model's
 * updateUpSpeed.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.bevel

import biz.selrevio.pilot.bu.flight.airroute.viewmodel.BevelRouteViewModel

internal class UpSpeedChanged(
    private val viewModel: BevelRouteViewModel,
) : (Float) -> Unit {
    override fun invoke(speed: Float) {
        viewModel.updateUpSpeed(speed)
    }
}
