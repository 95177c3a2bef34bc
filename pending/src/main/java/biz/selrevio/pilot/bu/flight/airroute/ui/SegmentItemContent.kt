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
import androidx.compose.runtime.Composer
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import biz.selrevio.pilot.bu.flight.airroute.map.utils.SegmentData

class SegmentItemContent(
    private val items: List<SegmentData>,
    private val selectedItems: SnapshotStateList<SegmentData>
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        lazyItem: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        var change = changed

        // If the caller passed no state for the scope (the 0xe bits are zero), ask the composer
        // whether it differs from last time. 0x4 marks it changed and 0x2 unchanged.
        if ((change and 0xe) == 0) change = change or
                (if (composer.changed(lazyItem)) 0x4 else 0x2)
        // Same check for index in the 0x70 bits. 0x20 marks it changed and 0x10 unchanged.
        if ((change and 0x70) == 0) change = change or
                (if (composer.changed(index)) 0x20 else 0x10)

        // Skip recomposition when neither the scope nor the index changed.
        if ((change and 0x2db) == 0x92 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // index must lie within items, or this throws.
            val newWp = items[index]

            Row(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .clickable {
                        // Toggle: the row click adds newWp only when it is absent, so it never
                        // adds a duplicate.
                        selectedItems.apply {
                            if (contains(newWp))
                                remove(newWp)
                            else
                                add(newWp)
                        }
                    }.padding(2.dp),
                verticalAlignment = Alignment.CenterVertically) {
                // Reading selectedItems here makes the box follow selection changes made anywhere,
                // including the row click.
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
                Text(
                    newWp.name,
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }
    }
}
