/*
 * Click handler that toggles item in selectedItems. It removes item when present and adds it
 * otherwise, so repeated calls alternate between the two.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui

import androidx.compose.runtime.snapshots.SnapshotStateList
import biz.selrevio.pilot.bu.flight.airroute.map.utils.SegmentData

internal class SegmentSelectToggleItem(
    private val selectedItems: SnapshotStateList<SegmentData>,
    private val item: SegmentData,
) : () -> Unit {
    override fun invoke() {
        if (selectedItems.contains(item)) selectedItems.remove(item)
        else selectedItems.add(item)
    }
}
