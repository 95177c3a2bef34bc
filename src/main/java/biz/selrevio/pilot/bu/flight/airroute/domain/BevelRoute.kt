package biz.selrevio.pilot.bu.flight.airroute.domain

import biz.selrevio.pilot.bu.flight.airroute.model.RouteType

/**
 * Written for the rebuild (missing from the first commit): a facade route flown in rows
 * (routeDirection) at subjectToObjectDistance from the face, routeToSubjectDistance from the
 * subject, climbing at upSpeed and descending at downSpeed.
 */
data class BevelRoute(
    var items: List<MissionWayPoint> = emptyList(),
    var subjectToObjectDistance: Float = 0f,
    var routeToSubjectDistance: Float = 0f,
    var upSpeed: Float = 0f,
    var downSpeed: Float = 0f,
    var routeDirection: RouteDirectionType = RouteDirectionType.HORIZONTAL,
    override var type: Int = RouteType.BEVEL.ordinal,
    override var distance: Float = 0f,
    override var duration: Float = 0f,
    override var wayPointCount: Int = 0,
    override var homeLat: Double = 0.0,
    override var homeLng: Double = 0.0,
    override var homeAlt: Double = 10.0,
    override var coordinateSysParam: CoordinateSysParam = CoordinateSysParam()
) : Route() {

    override fun deepCopy(): BevelRoute = copy(
        items = items.map { it.deepCopy() },
        coordinateSysParam = coordinateSysParam.deepCopy()
    )
}
