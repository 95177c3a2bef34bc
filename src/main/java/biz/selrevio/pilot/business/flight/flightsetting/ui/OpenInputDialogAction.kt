/*
 * Opens the input dialog once the edit password is verified, otherwise the password dialog; the
 * flag is fixed when the action is built.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState

class OpenInputDialogAction(
    private val editPasswordVerified: Boolean,
    private val showInputDialog: MutableState<Boolean>,
    private val showInputParamPasswordDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        if (editPasswordVerified) {
            showInputDialog.value = true
        } else {
            showInputParamPasswordDialog.value = true
        }
    }
}
