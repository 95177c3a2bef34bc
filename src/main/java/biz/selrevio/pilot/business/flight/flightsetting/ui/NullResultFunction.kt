/*
 * A single shared function object that ignores its argument and always returns null.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

object NullResultFunction : Function1<Any?, Void?> {
    override fun invoke(value: Any?): Void? {
        return null
    }
}
