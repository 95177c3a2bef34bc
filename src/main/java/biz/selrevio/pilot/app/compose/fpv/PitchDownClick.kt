/*
 * A click action that sends a fixed pitch delta of -1 to the given callback every time it runs.
 */
package biz.selrevio.pilot.app.compose.fpv

class PitchDownClick(
    private val onPitchDelta: (Float) -> Unit
) : () -> Unit {
    override fun invoke() = onPitchDelta.invoke(-1f)
}
