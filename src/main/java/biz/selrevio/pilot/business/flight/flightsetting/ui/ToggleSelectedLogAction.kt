/*
 * Toggles one flight log item in a shared selection list. It adds the item when it is absent and
 * removes it when present, matching entries by id.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.snapshots.SnapshotStateList
import biz.selrevio.pilot.bu.flight.flightsetting.model.FlightLogItem

class ToggleSelectedLogAction(
    private val selectedItems: SnapshotStateList<FlightLogItem>,
    private val logItem: FlightLogItem
) : () -> Unit {

    override fun invoke() {
        // An empty list cannot contain the item, so it is added without searching.
        if (selectedItems.isEmpty()) {
            selectedItems.add(logItem)
        } else {
            // Entries are matched by id rather than by equality, so a different instance with the
            // same id counts as selected. removeIf drops every entry with that id.
            if (selectedItems.any { it.id == logItem.id }) {
                selectedItems.removeIf { it.id == logItem.id }
            } else {
                selectedItems.add(logItem)
            }
        }
    }
}
