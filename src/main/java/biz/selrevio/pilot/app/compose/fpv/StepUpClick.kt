/*
 * Click handler that calls onStepMove with GimbalDirection.UP.
 */
package biz.selrevio.pilot.app.compose.fpv

class StepUpClick(
    private val onStepMove: (GimbalDirection) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onStepMove(GimbalDirection.UP)
    }
}
