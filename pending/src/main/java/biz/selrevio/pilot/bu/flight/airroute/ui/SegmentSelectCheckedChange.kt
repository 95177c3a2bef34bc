package biz.selrevio.pilot.bu.flight.airroute.ui

import androidx.compose.runtime.snapshots.d0_2
import biz.selrevio.pilot.bu.flight.airroute.map.utils.SegmentData

internal class SegmentSelectCheckedChange(
    private val selectedItems: d0_2<SegmentData>,
    private val item: SegmentData,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        // Sets membership from checked instead of toggling, unlike SegmentSelectToggleItem.
        if (checked) selectedItems.add(item)
        else selectedItems.remove(item)
    }
}
