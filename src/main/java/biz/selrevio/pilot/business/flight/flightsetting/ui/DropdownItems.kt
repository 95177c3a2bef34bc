package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import biz.selrevio.pilot.bu.rcu.ui.systemsetting.DropdownItemClickAction2
import org.slf4j.helpers.v

fun DropdownItems(
    items: Array<out String>,
    expanded: MutableState<Boolean>,
    selectCallback: (Int) -> Unit,
): @Composable ColumnScope.() -> Unit = {
            // Each item's position, starting at 0, is the index handed to the select action.
            var index = 0
            for (item in items) {
                val nextIndex = index + 1
                // Every item is 180 wide regardless of its text.
                val itemModifier = Modifier.width(180.dp)
                val key: Any = index
                // The click action is rebuilt when the index, expanded or selectCallback changes.
                // Otherwise the stored action is reused.
                val onItemClick = remember(key, expanded, selectCallback) {
                    DropdownItemClickAction2(selectCallback, index, expanded)
                }
                v(modifier = itemModifier, text = item, onClick = onItemClick)
                index = nextIndex
            }
}
