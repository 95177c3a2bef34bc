/*
 * Sets the shared expanded flag to false; ExpandMenuAction sets it true.
 */
package biz.selrevio.pilot.bu.rcu.ui.systemsetting

import androidx.compose.runtime.MutableState

class CollapseMenuAction(val expanded: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        expanded.value = false
    }
}
