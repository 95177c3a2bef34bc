package biz.selrevio.pilot.bu.rcu.ui.keysetting

import androidx.compose.runtime.u1_2
import androidx.compose.runtime.w3_2

class SpeedChangeAction(
    private val speedChange: (Int) -> Unit,
    private val sliderPosition: u1_2,
) : () -> Unit {
    override fun invoke() {
        // toInt truncates toward zero, so 12.9 is sent as 12.
        speedChange.invoke(((sliderPosition as w3_2).j().toInt()))
    }
}
