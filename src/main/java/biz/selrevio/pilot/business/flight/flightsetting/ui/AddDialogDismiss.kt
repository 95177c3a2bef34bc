/*
 * Dismiss callback that hides the add dialog by setting showAddDialog to false.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState

class AddDialogDismiss(val showAddDialog: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        showAddDialog.value = false
    }
}
