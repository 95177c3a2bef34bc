/*
 * Opens a dropdown by setting its shared expanded state to true.
 */
package biz.selrevio.pilot.bu.rcu.ui.transmit

import androidx.compose.runtime.MutableState

class ExpandDropdownAction(private val expanded: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        expanded.value = true
    }
}
