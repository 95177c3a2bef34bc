/*
 * Callback that writes true into the held expanded MutableState each time it runs.
 */
package biz.selrevio.pilot.bu.rcu.ui.receiver

import androidx.compose.runtime.MutableState

class SetExpandedTrueAction(
    private val expanded: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        expanded.value = true
    }
}
