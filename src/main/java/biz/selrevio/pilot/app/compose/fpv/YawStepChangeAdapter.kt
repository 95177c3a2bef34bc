/*
 * Forwards each step value unchanged to onYawStepChange.
 */
package biz.selrevio.pilot.app.compose.fpv

class YawStepChangeAdapter(
    private val onYawStepChange: (Float) -> Unit
) : (Float) -> Unit {
    override fun invoke(step: Float) {
        onYawStepChange.invoke(step)
    }
}
