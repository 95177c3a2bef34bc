/*
 * Collapses a dropdown by writing false to the shared expanded state it is given.
 */
package biz.selrevio.pilot.app.compose.setting

import androidx.compose.runtime.MutableState

class HideAreaDropdownAction(
    private val expandedState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        expandedState.value = false
    }
}
