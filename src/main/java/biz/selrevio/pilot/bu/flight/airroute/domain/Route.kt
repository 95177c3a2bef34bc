package biz.selrevio.pilot.bu.flight.airroute.domain

import biz.selrevio.pilot.bu.flight.airroute.model.RouteType

/**
 * Written for the rebuild (missing from the first commit): the route stored in Mission2, the base of
 * WayPointRoute, SurveyRoute, TiltRoute, BevelRoute and CorridorRoute, which override these
 * properties. type holds the RouteType ordinal that RouteDeserializer reads back. The base fields
 * are transient so Gson sees only the subclass' own fields of the same names.
 */
open class Route(
    @Transient open var type: Int = RouteType.POINT.ordinal,
    @Transient open var distance: Float = 0f,
    @Transient open var duration: Float = 0f,
    @Transient open var wayPointCount: Int = 0,
    @Transient open var homeLat: Double = 0.0,
    @Transient open var homeLng: Double = 0.0,
    @Transient open var homeAlt: Double = 10.0,
    @Transient open var coordinateSysParam: CoordinateSysParam = CoordinateSysParam()
) {

    /** coordinateSysParam gets its own copy; the rest are values. */
    open fun deepCopy(): Route = Route(
        type, distance, duration, wayPointCount, homeLat, homeLng, homeAlt, coordinateSysParam.deepCopy()
    )
}
