/*
 * Builds the items of a dropdown column, one clickable text per label-value pair, where each click
 * reports its value and closes the menu.
 */
package biz.selrevio.pilot.bu.rcu.ui.interconnection

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

fun <T> dropdownMenuContent(
    list: List<Pair<String, T>>,
    onClick: (T) -> Unit,
    expanded: MutableState<Boolean>
): @Composable ColumnScope.() -> Unit = {
    for(item in list){
        // The callback runs before expanded is cleared, and an empty list draws no items.
        ClickableText(
            modifier = Modifier
                .width(100.dp),
            text = item.first,
            onClick = {
                onClick.invoke(item.second)
                expanded.value = false
            }
        )
    }
}
