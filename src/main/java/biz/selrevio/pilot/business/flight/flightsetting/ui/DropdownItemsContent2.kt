/*
 * Builds a dropdown's item list with one entry per string, in array order, each paired with a
 * remembered selection action bound to its index and the shared expanded state.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.slf4j.helpers.v

/** One 150 dp wide entry per item; a click reports the item's index and closes the menu. */
fun DropdownItemsContent2(
    dropItems: Array<String>,
    expandedDelegate: MutableState<Boolean>,
    actionBack: (Int) -> Unit
): @Composable ColumnScope.() -> Unit = {
    dropItems.forEachIndexed { index, item ->
        val modifier = Modifier.width(150.dp)
        // Keyed on the delegate, callback and index, so the action survives recomposition and is
        // rebuilt only when one of those changes; the item text is not captured.
        val onClick = remember(expandedDelegate, actionBack, index) {
            CloseMenuAndSelectAction(actionBack, index, expandedDelegate)
        }
        v(modifier, text = item, onClick = onClick)
    }
}
