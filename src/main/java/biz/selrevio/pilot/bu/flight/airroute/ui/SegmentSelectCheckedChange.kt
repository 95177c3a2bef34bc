/*
 * Checkbox handler that adds item to selectedItems when checked and removes it otherwise.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui

import androidx.compose.runtime.snapshots.SnapshotStateList
import biz.selrevio.pilot.bu.flight.airroute.map.utils.SegmentData

internal class SegmentSelectCheckedChange(
    private val selectedItems: SnapshotStateList<SegmentData>,
    private val item: SegmentData,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        // add has no membership check, so each true call adds another copy; remove takes out one.
        if (checked) selectedItems.add(item)
        else selectedItems.remove(item)
    }
}
