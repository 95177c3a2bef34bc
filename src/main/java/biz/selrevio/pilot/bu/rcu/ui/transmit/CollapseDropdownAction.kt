/*
 * Closes a dropdown by setting its shared expanded state to false.
 */
package biz.selrevio.pilot.bu.rcu.ui.transmit

import androidx.compose.runtime.MutableState

class CollapseDropdownAction(private val expanded: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        expanded.value = false
    }
}
