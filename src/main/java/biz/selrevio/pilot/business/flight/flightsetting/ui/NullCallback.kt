/*
 * A single shared callback that accepts any value, null included, and always returns null.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

/**
 * Do nothing
 */
object NullCallback : (Any?) -> Nothing? {
    override fun invoke(value: Any?): Nothing? = null
}
