package biz.selrevio.pilot.bu.flight.airroute.ui

import biz.selrevio.pilot.bu.flight.airroute.domain.Mission2

/**
 * Written for the rebuild: the name the route menu actions (line, survey, tilt) give the selected
 * library item they clear when a new route is started; it is the route library's Mission2, as the
 * corridor menu action has it.
 */
typealias WorkFlightItem = Mission2
