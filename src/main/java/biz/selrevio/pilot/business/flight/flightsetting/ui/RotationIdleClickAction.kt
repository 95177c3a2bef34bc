/*
 * Calls clickCallback(4) only if isRotating, captured at construction, was false.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

class RotationIdleClickAction(
    private val isRotating: Boolean,
    private val clickCallback: (Int) -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (!isRotating) clickCallback(4)
    }
}
