/*
 * Forwards a click as clickCallback(1), but only when the isRotating value captured at
 * construction is false.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

class RotatingClickGuard(
    private val isRotating: Boolean,
    private val clickCallback: (Int) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        if (!isRotating) clickCallback.invoke(1)
    }
}
