/*
 * A String callback that ignores its argument and does nothing.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.tilt

internal object EmptyStringCallback : (String) -> Unit {

    override fun invoke(value: String) = Unit
}
