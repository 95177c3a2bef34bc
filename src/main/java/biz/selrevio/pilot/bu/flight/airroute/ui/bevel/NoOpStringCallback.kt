/*
 * A shared string callback that ignores its argument and does nothing.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.bevel

internal object NoOpStringCallback : (String) -> Unit {
    override fun invoke(text: String) = Unit
}
