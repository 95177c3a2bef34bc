/*
 * Key function that returns null for whatever item it receives.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui

object SegmentSelectItemKeyDefault : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
