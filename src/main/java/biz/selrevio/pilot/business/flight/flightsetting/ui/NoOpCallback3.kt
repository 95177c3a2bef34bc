/*
 * Singleton callback that ignores its argument and always returns null.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

object NoOpCallback3 : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? = null
}
