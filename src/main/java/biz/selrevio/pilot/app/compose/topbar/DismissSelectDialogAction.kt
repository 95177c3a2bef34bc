/*
 * Click handler that sets the shared Boolean state to false, so composables reading it recompose.
 * Calling it again changes nothing.
 */
package biz.selrevio.pilot.app.compose.topbar

import androidx.compose.runtime.MutableState

class DismissSelectDialogAction(
    private val showSelectDialogDelegate: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showSelectDialogDelegate.value = false
    }
}
