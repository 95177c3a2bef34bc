package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Written for the rebuild (missing from the first commit; DropdownSelectorContent forwards to it):
 * a drop-down of the flight settings showing [value]; a tap opens [array], and choosing an entry
 * closes the menu and passes the entry itself to [selectCallback].
 */
@Composable
fun DropdownSelector(
    modifier: Modifier,
    value: String,
    array: Array<String>,
    selectCallback: (String) -> Unit,
) {
    val expanded = remember { mutableStateOf(false) }
    Box(modifier = modifier) {
        Text(text = value, modifier = Modifier.clickable { expanded.value = true }.padding(8.dp))
        DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
            array.forEach { item ->
                DropdownMenuItem(text = { Text(item) }, onClick = {
                    expanded.value = false
                    selectCallback(item)
                })
            }
        }
    }
}
