/*
 * Takes each frame's animated value and writes it into the shared shake offset state.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.runtime.MutableFloatState

class ShakeOffsetUpdater(
    private val shakeOffset: MutableFloatState
) : (Float, Float) -> Unit {
    override fun invoke(newOffset: Float, velocity: Float) {
        shakeOffset.floatValue = newOffset
    }
}
