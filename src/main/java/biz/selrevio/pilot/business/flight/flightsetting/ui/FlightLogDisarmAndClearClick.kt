/*
 * Builds a click handler that always collapses the menu, then, based on the armed flag read at
 * click time, either opens the disarm dialog or clears the selection and refreshes the logs.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightLogViewModel

// Click handler: asks to disarm first while armed, otherwise clears the selected items
fun FlightLogDisarmAndClearClick(
    selectedItems: SnapshotStateList<*>,
    viewModel: FlightLogViewModel,
    expanded: MutableState<Boolean>,
    armed: State<Boolean>,
    showDisarmDialog: MutableState<Boolean>,
): () -> Unit = {
    expanded.value = false
    if (armed.value) {
        // While armed, the selection and the logs stay untouched.
        showDisarmDialog.value = true
    } else {
        selectedItems.clear()
        viewModel.refreshLogs()
    }
}
