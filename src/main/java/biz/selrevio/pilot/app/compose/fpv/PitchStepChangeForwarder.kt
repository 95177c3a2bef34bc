/*
 * Passes each Float unchanged to the wrapped onPitchStepChange callback.
 */
package biz.selrevio.pilot.app.compose.fpv

internal class PitchStepChangeForwarder(
    private val onPitchStepChange: (Float) -> Unit
) : (Float) -> Unit {
    override fun invoke(p1: Float) = onPitchStepChange.invoke(p1)
}
