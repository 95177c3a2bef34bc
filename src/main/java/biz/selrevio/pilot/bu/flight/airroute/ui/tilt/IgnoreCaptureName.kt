/*
 * Takes a capture name and discards it; invoke has no effect.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.tilt

internal object IgnoreCaptureName : (String) -> Unit {

    override fun invoke(value: String) = Unit
}
