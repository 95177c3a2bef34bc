/*
 * Passes 7 to the callback only when not rotating. isRotating is copied once at construction, so
 * later changes to rotation are not seen.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

class NonRotatingClickSeven(
    private val isRotating: Boolean,
    private val clickCallback: (Int) -> Unit
) : () -> Unit {
    override fun invoke() {
        if (!isRotating) {
            clickCallback.invoke(7)
        }
    }
}
