/*
 * Expands the dropdown by writing true to the MutableState that controls its visibility.
 */
package biz.selrevio.pilot.app.compose.setting

import androidx.compose.runtime.MutableState

class ShowDropdownAction(
    private val expandedState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        expandedState.value = true
    }
}
