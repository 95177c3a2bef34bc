/*
 * Singleton boolean callback that ignores its argument, for slots that require a handler.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

internal object NoopBooleanHandler : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        // intentionally empty
    }
}
