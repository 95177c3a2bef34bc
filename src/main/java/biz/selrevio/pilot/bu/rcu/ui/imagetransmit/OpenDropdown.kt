/*
 * Opens the dropdown by setting the shared expanded flag to true.
 */
package biz.selrevio.pilot.bu.rcu.ui.imagetransmit

import androidx.compose.runtime.MutableState

class OpenDropdown(private val expanded: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        this.expanded.value = true
    }
}
