package biz.selrevio.pilot.bu.flight.airroute.component

import biz.selrevio.pilot.bu.flight.airroute.model.RouteType
import org.junit.Assert.assertEquals
import org.junit.Test

// The route-type choice (waypoint / survey / tilt): each reports its RouteType, whose ordinal is what a route stores.
class SelectRouteTypeTest {

    @Test
    fun eachChoiceReportsItsRouteTypeAndItsStoredOrdinal() {
        val chosen = mutableListOf<RouteType>()
        SelectRoutePointLambda { chosen += it }.invoke()
        SelectRouteSurveyLambda { chosen += it }.invoke()
        SelectRouteTiltLambda { chosen += it }.invoke()
        assertEquals(listOf(RouteType.POINT, RouteType.SURVEY, RouteType.TILT), chosen)
        assertEquals(listOf(0, 1, 2), chosen.map { it.ordinal })
    }
}
