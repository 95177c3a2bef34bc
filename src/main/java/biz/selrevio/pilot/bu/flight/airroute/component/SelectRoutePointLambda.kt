/*
 * Function object that passes RouteType.POINT to the captured selection callback on each call.
 */
package biz.selrevio.pilot.bu.flight.airroute.component

import biz.selrevio.pilot.bu.flight.airroute.model.RouteType

/** 选择航点航线 */
internal class SelectRoutePointLambda(
    // capture list
    private val onSelect: (RouteType) -> Unit,
) : () -> Unit {
    override fun invoke() = onSelect(RouteType.POINT)
}
