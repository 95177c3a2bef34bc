/*
 * Sends the current slider position to speedChange after toInt truncates it toward zero, so 3.9
 * becomes 3.
 */
package biz.selrevio.pilot.bu.rcu.ui.keysetting

import androidx.compose.runtime.MutableFloatState

class SpeedChangeAction(
    private val speedChange: (Int) -> Unit,
    private val sliderPosition: MutableFloatState,
) : () -> Unit {
    override fun invoke() {
        speedChange.invoke((sliderPosition.floatValue.toInt()))
    }
}
