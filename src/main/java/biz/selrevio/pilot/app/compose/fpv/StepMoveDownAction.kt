/*
 * Click action that sends one downward step move to the given callback.
 */
package biz.selrevio.pilot.app.compose.fpv

class StepMoveDownAction(
    private val onStepMove: (GimbalDirection) -> Unit
) : () -> Unit {
    override fun invoke() {
        onStepMove(GimbalDirection.DOWN)
    }
}
