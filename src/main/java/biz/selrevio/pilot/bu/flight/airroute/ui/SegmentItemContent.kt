/*
 * Renders one selectable row of a lazy list, a checkbox and the segment's name, for the segment at
 * a given index. Tapping the row or the checkbox adds or removes that segment in the shared
 * snapshot list, and the checkbox reads its checked state from that list, so both controls stay in
 * step.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import biz.selrevio.pilot.bu.flight.airroute.map.utils.SegmentData

/**
 * The returned lambda reads items[index] directly, so the index must lie in 0 until items.size.
 */
fun SegmentItemContent(
    items: List<SegmentData>,
    selectedItems: SnapshotStateList<SegmentData>
): @Composable LazyItemScope.(Int) -> Unit = { index ->
            val newWp = items[index]

            Row(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .clickable {
                        // The row toggles: with the segment present, a tap removes it, otherwise
                        // adds it, and membership is judged by SegmentData equality.
                        selectedItems.apply {
                            if (contains(newWp))
                                remove(newWp)
                            else
                                add(newWp)
                        }
                    }.padding(2.dp),
                verticalAlignment = Alignment.CenterVertically) {
                // onCheckedChange receives the new state: false removes the segment, true adds it.
                Checkbox(
                    checked = selectedItems.contains(newWp),
                    onCheckedChange = {
                        if (it.not())
                            selectedItems.remove(newWp)
                        else
                            selectedItems.add(newWp)
                    },
                    modifier = Modifier.size(25.dp)
                )
                Spacer(modifier = Modifier.width(2.dp))
                // Shows the segment's name in the small label style, 2 dp after the checkbox.
                Text(
                    newWp.name,
                    style = MaterialTheme.typography.labelSmall
                )
            }
}
