/*
 * A mission callback that ignores its argument and does nothing when called.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.routelib

import biz.selrevio.pilot.bu.flight.airroute.domain.Mission2

internal object MissionCallbackThree : (Mission2) -> Unit {
    override fun invoke(mission: Mission2) = Unit
}
