/*
 * Sets the shared expanded flag to true; CollapseMenuAction sets it false.
 */
package biz.selrevio.pilot.bu.rcu.ui.systemsetting

import androidx.compose.runtime.MutableState

class ExpandMenuAction(val expanded: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        expanded.value = true
    }
}
