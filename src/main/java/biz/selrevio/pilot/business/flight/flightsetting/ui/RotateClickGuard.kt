/*
 * Calls clickCallback with 1 only when isRotating was false at construction; otherwise the click
 * does nothing.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

class RotateClickGuard(
    private val isRotating: Boolean,
    private val clickCallback: (Int) -> Unit
) : (() -> Unit) {
    override fun invoke() {
        if (!isRotating) {
            clickCallback.invoke(1)
        }
    }
}
