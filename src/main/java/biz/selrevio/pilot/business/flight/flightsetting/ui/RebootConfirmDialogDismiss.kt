/*
 * Closes the reboot confirmation dialog by setting showRebootFlightConfirmDialog to false; nothing
 * else is done.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState

class RebootConfirmDialogDismiss(private val showRebootFlightConfirmDialog: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        showRebootFlightConfirmDialog.value = false
    }
}
