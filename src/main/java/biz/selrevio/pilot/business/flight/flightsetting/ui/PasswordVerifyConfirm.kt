/*
 * Closes the password dialog and marks editing as verified. It then runs the stored confirm
 * action, if one is set. The typed string is ignored.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState

class PasswordVerifyConfirm(
    private val showInputPasswordDialog: MutableState<Boolean>,
    private val editPasswordVerified: MutableState<Boolean>,
    private val onConfirmAction: MutableState<(() -> Unit)?>
) : (String) -> Unit {
    override fun invoke(it: String) {
        showInputPasswordDialog.value = false
        editPasswordVerified.value = true
        // Runs last, so the action already sees verified true and the dialog hidden.
        onConfirmAction.value?.invoke()
    }
}
