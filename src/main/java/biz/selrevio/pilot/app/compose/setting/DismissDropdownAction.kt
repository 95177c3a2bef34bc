/*
 * Writes false to the shared expanded state. Calling it while the state is already false changes
 * nothing.
 */
package biz.selrevio.pilot.app.compose.setting

import androidx.compose.runtime.MutableState

/**
 * Closes the dropdown.
 */
class DismissDropdownAction(private val expanded: MutableState<Boolean>) : () -> Unit {

    override fun invoke() {
        this.expanded.value = false
    }
}
