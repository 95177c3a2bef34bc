/*
 * Callback that writes false into the held expanded MutableState each time it runs.
 */
package biz.selrevio.pilot.bu.rcu.ui.receiver

import androidx.compose.runtime.MutableState

class SetExpandedFalseAction(
    private val expanded: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        expanded.value = false
    }
}
