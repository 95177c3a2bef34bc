/*
 * Maps every input to null, whatever its type or value.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.routelib

object NullItemKey : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? = null
}
