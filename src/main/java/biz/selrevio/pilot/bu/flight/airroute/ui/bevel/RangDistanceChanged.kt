/*
 * Callback object that passes each Float distance unchanged to the held view model's
 * updateRangDistance method.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.bevel

import biz.selrevio.pilot.bu.flight.airroute.viewmodel.BevelRouteViewModel

internal class RangDistanceChanged(
    private val viewModel: BevelRouteViewModel,
) : (Float) -> Unit {
    override fun invoke(distance: Float) {
        viewModel.updateRangDistance(distance)
    }
}
