/*
 * Pairs a display name with a RouteDirectionType value, both of them changeable.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.bevel

import biz.selrevio.pilot.bu.flight.airroute.domain.RouteDirectionType

data class RouteDirection(
    var name: String,
    var value: RouteDirectionType
)
