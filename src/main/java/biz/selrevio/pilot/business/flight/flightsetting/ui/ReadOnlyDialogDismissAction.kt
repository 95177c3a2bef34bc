/*
 * Callback that only clears showReadOnlyDialog, so repeated calls leave it false.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState

class ReadOnlyDialogDismissAction(private val showReadOnlyDialog: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        showReadOnlyDialog.value = false
    }
}
