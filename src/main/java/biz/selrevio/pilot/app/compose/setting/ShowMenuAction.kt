/*
 * Shows the menu by setting the given expanded state to true; readers then recompose.
 */
package biz.selrevio.pilot.app.compose.setting

import androidx.compose.runtime.MutableState

class ShowMenuAction(
    private val expandedState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        expandedState.value = true
    }
}
