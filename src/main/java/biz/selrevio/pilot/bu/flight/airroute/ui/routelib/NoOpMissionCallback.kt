/*
 * Accepts a mission and discards it, returning Unit with no side effect.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.routelib

import biz.selrevio.pilot.bu.flight.airroute.domain.Mission2

internal object NoOpMissionCallback : (Mission2) -> Unit {
    override fun invoke(mission: Mission2) = Unit
}
