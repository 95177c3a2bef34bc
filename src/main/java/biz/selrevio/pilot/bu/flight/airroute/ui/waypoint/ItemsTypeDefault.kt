/*
 * A content-type function that returns null for every item, since Nothing? admits only null.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.waypoint

object ItemsTypeDefault : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
