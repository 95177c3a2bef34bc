package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.snapshots.SnapshotStateList
import biz.selrevio.pilot.bu.flight.flightsetting.model.FlightLogItem

/**
 * Checkbox toggle callback for one flight log item.
 *
 * Behavior:
 *   - If isChecked == true : add [logItem] to [selectedItems].
 *   - If isChecked == false: remove the elements of [selectedItems] that match [logItem].
 */
class LogItemSelectionToggle(
    private val selectedItems: androidx.compose.runtime.snapshots.SnapshotStateList<FlightLogItem>,
    private val logItem: FlightLogItem
) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        if (isChecked) {
            selectedItems.add(logItem)
        } else {
            // Removal matches by id, not equality, so every entry with that id goes, including
            // duplicates left by repeated checks.
            selectedItems.removeIf { it.id == logItem.id }
        }
    }
}
