package biz.selrevio.pilot.bu.flight.airroute.model

/**
 * Written for the rebuild (missing from the first commit): the kind of a route. Routes, old missions
 * and the cloud JSON store it by ordinal ("type"), so the order is fixed; it follows the order in
 * which RouteDeserializer tests the ordinals: waypoint, survey, tilt (oblique), bevel (facade),
 * corridor.
 */
enum class RouteType {
    POINT,
    SURVEY,
    TILT,
    BEVEL,
    CORRIDOR;

    companion object {
        /** The route type stored under [ordinal] (the route's "type"). */
        fun fromOrdinal(ordinal: Int): RouteType = entries[ordinal]
    }
}
