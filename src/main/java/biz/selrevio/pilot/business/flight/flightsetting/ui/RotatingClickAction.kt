/*
 * Forwards a click as clickCallback(1) only when isRotating is false. That flag is captured at
 * construction, so later changes are not seen.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

/**
 * Action for rotating click action (::clickCallback(1))
 */
class RotatingClickAction(private val isRotating: Boolean, private val clickCallback: (Int) -> Unit) : () -> Unit {
    override fun invoke() {
        if (!isRotating) {
            clickCallback(1)
        }
    }
}
