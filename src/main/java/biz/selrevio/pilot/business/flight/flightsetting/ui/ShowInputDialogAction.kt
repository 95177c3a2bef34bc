/*
 * Switches from the flight parameter selection dialog to the input dialog. It closes the selection
 * dialog before opening the input dialog, in one call.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState

class ShowInputDialogAction(
    private val showFlightParamSelectDialog: MutableState<Boolean>,
    private val showInputDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showFlightParamSelectDialog.value = false
        showInputDialog.value = true
    }
}
