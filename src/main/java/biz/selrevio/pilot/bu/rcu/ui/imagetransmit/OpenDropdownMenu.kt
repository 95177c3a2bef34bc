/*
 * Opens the menu by setting the shared expanded flag to true.
 */
package biz.selrevio.pilot.bu.rcu.ui.imagetransmit

import androidx.compose.runtime.MutableState

class OpenDropdownMenu(private val expanded: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        this.expanded.value = true
    }
}
