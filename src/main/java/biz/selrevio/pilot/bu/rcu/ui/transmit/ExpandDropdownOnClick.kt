/*
 * Click callback that sets the shared expanded flag to true, opening its dropdown.
 */
package biz.selrevio.pilot.bu.rcu.ui.transmit

import androidx.compose.runtime.MutableState

class ExpandDropdownOnClick(private val expanded: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        expanded.value = true
    }
}
