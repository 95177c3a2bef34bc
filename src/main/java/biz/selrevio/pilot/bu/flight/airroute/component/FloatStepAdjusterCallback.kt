/*
 * Shared no-op callback that accepts a Boolean and ignores it.
 */
package biz.selrevio.pilot.bu.flight.airroute.component

internal object FloatStepAdjusterCallback : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = Unit
}
