/*
 * Function object that passes RouteType.SURVEY to the captured selection callback each time it is
 * invoked.
 */
package biz.selrevio.pilot.bu.flight.airroute.component

import biz.selrevio.pilot.bu.flight.airroute.model.RouteType

/** 选择测绘航线 */
internal class SelectRouteSurveyLambda(
    // capture list
    private val onSelect: (RouteType) -> Unit
) : () -> Unit {
    override fun invoke() {
        onSelect(RouteType.SURVEY)
    }
}
