/*
 * Hides the read-only dialog by setting its shared showReadOnlyDialog state to false.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState

class ReadOnlyDialogDismiss(private val showReadOnlyDialog: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        showReadOnlyDialog.value = false
    }
}
