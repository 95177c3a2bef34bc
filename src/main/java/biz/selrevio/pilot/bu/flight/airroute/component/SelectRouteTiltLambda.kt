/*
 * Function object that passes RouteType.TILT to the captured selection callback each time it is
 * invoked.
 */
package biz.selrevio.pilot.bu.flight.airroute.component

import biz.selrevio.pilot.bu.flight.airroute.model.RouteType

/** 选择倾斜摄影航线 */
internal class SelectRouteTiltLambda(
    // capture list
    private val onSelect: (RouteType) -> Unit
) : () -> Unit {
    override fun invoke() {
        onSelect(RouteType.TILT)
    }
}
