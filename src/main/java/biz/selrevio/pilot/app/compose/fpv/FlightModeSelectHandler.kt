/*
 * Handles picking a flight mode by writing Compose state: it stores the chosen item, closes the
 * mode list dialog and opens the confirmation dialog.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.app.viewmodels.FlightModeItem

class FlightModeSelectHandler(
    private val selectedFlightMode: MutableState<FlightModeItem?>,
    private val showFlightModeDialog: MutableState<Boolean>,
    private val showFlightModeConfirmDialog: MutableState<Boolean>
) : (FlightModeItem) -> Unit {
    override fun invoke(item: FlightModeItem) {
        // The item is set in the same call that opens the confirm dialog, so that dialog opens
        // with the new choice.
        selectedFlightMode.value = item
        showFlightModeDialog.value = false
        showFlightModeConfirmDialog.value = true
    }
}
