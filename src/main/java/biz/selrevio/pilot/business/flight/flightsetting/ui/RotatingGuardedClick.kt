/*
 * Calls the callback with 2 only when not rotating; the flag is captured once at construction, so
 * later changes go unseen.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

class RotatingGuardedClick(
    private val isRotating: Boolean,
    private val clickCallback: (Int) -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (!isRotating) {
            clickCallback(2)
        }
    }
}
