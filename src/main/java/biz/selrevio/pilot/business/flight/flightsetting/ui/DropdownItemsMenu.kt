/*
 * Builds the content of a dropdown column from a map. For each entry, in map order, it calls v
 * with a width in dp, the entry's text and a DropdownItemClick3 that carries the click callback,
 * the entry and the expanded state. An empty map produces no items.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.slf4j.helpers.v

/**
 * The generic casts are unchecked; they only retype onClick and each entry to the nullable-key
 * types DropdownItemClick3 takes.
 */
fun DropdownItemsMenu(
    dataMap: Map<out Any, String>,
    width: Float,
    onClick: (Any) -> Unit,
    expanded: MutableState<Boolean>
): @Composable ColumnScope.() -> Unit = {
        for(entry in dataMap.entries){
            val value = entry.value
            v(
                modifier = Modifier.width(width.dp),
                text = value,
                onClick = DropdownItemClick3(
                    onClick = onClick as (Any?) -> Unit,
                    item = entry as Map.Entry<Any?, String>,
                    expanded = expanded
                ),
            )
        }
}
