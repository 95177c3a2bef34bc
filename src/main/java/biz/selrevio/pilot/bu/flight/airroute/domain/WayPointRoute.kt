package biz.selrevio.pilot.bu.flight.airroute.domain

import biz.selrevio.pilot.bu.flight.airroute.model.RouteType

/** Written for the rebuild (missing from the first commit): a route of hand-placed waypoints. */
data class WayPointRoute(
    var items: List<MissionWayPoint> = emptyList(),
    override var type: Int = RouteType.POINT.ordinal,
    override var distance: Float = 0f,
    override var duration: Float = 0f,
    override var wayPointCount: Int = 0,
    override var homeLat: Double = 0.0,
    override var homeLng: Double = 0.0,
    override var homeAlt: Double = 10.0,
    override var coordinateSysParam: CoordinateSysParam = CoordinateSysParam()
) : Route() {

    /** Each waypoint (with its actions) and coordinateSysParam are copied. */
    override fun deepCopy(): WayPointRoute = copy(
        items = items.map { it.deepCopy() },
        coordinateSysParam = coordinateSysParam.deepCopy()
    )
}
