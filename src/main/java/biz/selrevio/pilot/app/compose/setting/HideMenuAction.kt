/*
 * Hides the menu by setting the given expanded state to false; readers then recompose.
 */
package biz.selrevio.pilot.app.compose.setting

import androidx.compose.runtime.MutableState

class HideMenuAction(
    private val expandedState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        expandedState.value = false
    }
}
