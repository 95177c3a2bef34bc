/*
 * Hides the password input dialog by writing false to its shared visibility state; no input is
 * read or cleared.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState

class InputPasswordDialogDismiss(private val showInputPasswordDialog: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        showInputPasswordDialog.value = false
    }
}
