/*
 * Returns null for any item, so it never supplies a value.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

object NullContentProvider : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
