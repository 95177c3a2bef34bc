/*
 * Selects an action's timestamp, the same value ActionItemsContent uses as each row's reorder key.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.waypoint

import biz.selrevio.pilot.bu.flight.airroute.domain.WayPointAction

internal object ActionTimestampSelector : (WayPointAction) -> Long? {
    override fun invoke(action: WayPointAction): Long? {
        return action.timestamp
    }
}
