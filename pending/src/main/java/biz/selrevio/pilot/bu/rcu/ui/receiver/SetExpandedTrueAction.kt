package biz.selrevio.pilot.bu.rcu.ui.receiver

import androidx.compose.runtime.x1

class SetExpandedTrueAction(
    private val expanded: x1<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        // Only ever sets true; SetExpandedFalseAction and PwmChannelSelectAction reset the same
        // state.
        expanded.value = true
    }
}
