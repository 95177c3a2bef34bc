/*
 * Binds a fixed step value to a callback and forwards it on each click.
 */
package biz.selrevio.pilot.app.compose.fpv

class StepChangeAction(
    private val onStepChange: (Float) -> Unit,
    private val step: Float
) : () -> Unit {
    override fun invoke() {
        onStepChange(step)
    }
}
