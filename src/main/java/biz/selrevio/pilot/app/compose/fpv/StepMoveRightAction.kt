/*
 * Each call requests a step move in the RIGHT direction through the onStepMove callback.
 */
package biz.selrevio.pilot.app.compose.fpv

/**
 * 步进控制点击委托。
 */
class StepMoveRightAction(
    private val onStepMove: (GimbalDirection) -> Unit
) : () -> Unit {
    override fun invoke() {
        onStepMove(GimbalDirection.RIGHT)
    }
}
