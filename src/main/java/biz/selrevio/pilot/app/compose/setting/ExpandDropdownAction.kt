/*
 * Writes true to the shared expanded state. Repeated calls leave it true.
 */
package biz.selrevio.pilot.app.compose.setting

import androidx.compose.runtime.MutableState

/**
 * Opens the dropdown.
 */
class ExpandDropdownAction(private val expanded: MutableState<Boolean>) : () -> Unit {

    override fun invoke() {
        this.expanded.value = true
    }
}
