/*
 * Returns a null content type for any mission, including a null one, so every row gets the same
 * type.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.routelib

import biz.selrevio.pilot.bu.flight.airroute.domain.Mission2

object NoItemContentType : (Mission2?) -> Any? {
    override fun invoke(mission: Mission2?) = null
}
