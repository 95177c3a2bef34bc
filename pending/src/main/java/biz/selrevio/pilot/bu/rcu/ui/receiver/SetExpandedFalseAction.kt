package biz.selrevio.pilot.bu.rcu.ui.receiver

import androidx.compose.runtime.x1

class SetExpandedFalseAction(
    private val expanded: x1<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        expanded.value = false
    }
}
