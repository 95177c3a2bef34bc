/*
 * Dismiss callback that sets the shared expanded flag to false, collapsing its dropdown.
 */
package biz.selrevio.pilot.bu.rcu.ui.transmit

import androidx.compose.runtime.MutableState

class CollapseDropdownOnDismiss(private val expanded: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        expanded.value = false
    }
}
