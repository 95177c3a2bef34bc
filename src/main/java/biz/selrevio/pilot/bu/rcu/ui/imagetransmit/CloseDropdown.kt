/*
 * Collapses the dropdown by setting the shared expanded flag to false.
 */
package biz.selrevio.pilot.bu.rcu.ui.imagetransmit

import androidx.compose.runtime.MutableState

class CloseDropdown(private val expanded: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        this.expanded.value = false
    }
}
