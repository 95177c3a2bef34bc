/*
 * Fills a lazy grid with one selectable card for each entry of valueMap, titled key, a dot, then
 * value. Selection is kept in the shared SnapshotStateList, so toggling a card changes what every
 * card reads. After each toggle, a SelectedItemsFlushAction with the list, the bit-mask flag and
 * onConfirm is launched on the given scope.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ParamSelectionGrid(
    private val valueMap: Map<String, String>,
    private val selectedItems: SnapshotStateList<String>,
    private val isBitMask: Boolean,
    private val scope: CoroutineScope,
    private val onConfirm: (String) -> Unit
) : (LazyGridScope) -> Unit {
    override fun invoke(lazyVerticalGrid: LazyGridScope) {
        // Entries are ordered by key with case-sensitive string comparison, so "10" sorts before
        // "2" and "B" before "a".
        val sortedEntries = valueMap.entries.toList().sortedWith { firstItem, secondItem ->
            firstItem.key.compareTo(secondItem.key, ignoreCase = false)
        }
        lazyVerticalGrid.items(
            count = sortedEntries.size,
            key = null,
            span = null,
            contentType = { null },
            itemContent = { gridIndex ->
                val entry = sortedEntries.get(gridIndex)
                val cardTitle = entry.key + "." + entry.value
                val selected = cardTitle in selectedItems
                FlightControlSettingTheme.ParamDialogItemCard(
                    title = cardTitle,
                    selected = selected,
                    onSelectChange = { updatedSelected ->
                        if (updatedSelected) {
                            // In bit-mask mode several titles may be selected together; otherwise
                            // the list is cleared first, so at most one title stays selected.
                            if (isBitMask) {
                                selectedItems.add(cardTitle)
                            } else {
                                selectedItems.clear()
                                selectedItems.add(cardTitle)
                            }
                        } else {
                            // Deselecting removes only this title; the flush below is launched
                            // after both selecting and deselecting.
                            selectedItems.remove(cardTitle)
                        }
                        scope.launch(
                            block = SelectedItemsFlushAction(selectedItems, isBitMask, onConfirm)
                        )
                    },
                    modifier = Modifier.padding(8.dp)
                )
            }
        )
    }
}
