/*
 * Writes each new slider value into the shared float state, with no rounding or clamping.
 */
package biz.selrevio.pilot.bu.rcu.ui.keysetting

import androidx.compose.runtime.MutableFloatState

class SliderPositionUpdater(
    private val sliderPosition: MutableFloatState,
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        sliderPosition.floatValue = value
    }
}
