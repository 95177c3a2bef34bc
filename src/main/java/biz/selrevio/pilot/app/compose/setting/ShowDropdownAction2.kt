/*
 * Writes true to the shared expanded state, which has the same effect as ExpandDropdownAction.
 */
package biz.selrevio.pilot.app.compose.setting

import androidx.compose.runtime.MutableState

/**
 * Opens the dropdown.
 */
class ShowDropdownAction2(private val expanded: MutableState<Boolean>) : () -> Unit {

    override fun invoke() {
        this.expanded.value = true
    }
}
