/*
 * Callback object that passes each Float distance unchanged to the held view model's
 * updateRouteToSubjectDistance method.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.bevel

import biz.selrevio.pilot.bu.flight.airroute.viewmodel.BevelRouteViewModel

internal class RouteToSubjectDistanceChanged(
    private val viewModel: BevelRouteViewModel,
) : (Float) -> Unit {
    override fun invoke(distance: Float) {
        viewModel.updateRouteToSubjectDistance(distance)
    }
}
