package biz.selrevio.pilot.business.flight.flightsetting.ui

/**
 * Click on the motor icon.
 *
 * Behavior:
 *   - If isRotating == false: calls clickCallback.invoke(3).
 *   - If isRotating == true: no-op.
 */
class RotationClickAction(
    private val isRotating: Boolean,
    private val clickCallback: (Int) -> Unit
) : () -> Unit {
    override fun invoke() {
        // isRotating is fixed at construction; clicks see that value, not later changes.
        if (!isRotating) {
            clickCallback.invoke(3)
        }
    }
}
