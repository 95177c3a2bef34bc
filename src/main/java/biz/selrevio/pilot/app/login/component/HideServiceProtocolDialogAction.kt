/*
 * Writes false to the shared dialog visibility state on every call, whatever its current value, so
 * the caller hides the dialog.
 */
package biz.selrevio.pilot.app.login.component

import androidx.compose.runtime.MutableState

class HideServiceProtocolDialogAction(
    private val serviceProtocolDialogShow: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        serviceProtocolDialogShow.value = false
    }
}
