/*
 * Callback object holding a BevelRouteViewModel. Each selected RouteDirectionType is passed
 * unchanged to updateRouteDirection, with no filtering in this class.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.bevel

import biz.selrevio.pilot.bu.flight.airroute.domain.RouteDirectionType
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.BevelRouteViewModel

internal class RouteDirectionChanged(
    private val viewModel: BevelRouteViewModel,
) : (RouteDirectionType) -> Unit {
    override fun invoke(type: RouteDirectionType) {
        viewModel.updateRouteDirection(type)
    }
}
