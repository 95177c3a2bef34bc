/*
 * Click handler that passes 2 to clickCallback unless isRotating, which is fixed at construction,
 * is true.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui


class SpinClickAction(
    private val isRotating: Boolean,
    private val clickCallback: (Int) -> Unit,
) : () -> Unit {

    override fun invoke() {
        if (!isRotating){
            clickCallback(2)
        }
    }
}
