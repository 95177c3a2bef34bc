package biz.selrevio.pilot.bu.rcu.ui.interconnection

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Written for the rebuild (missing from the first commit; selectorContent forwards to it): a
 * setting row of the interconnection screen, [title] on the left and the current [value] on the
 * right. A tap on the value opens the names of [list]; choosing one closes the menu and passes its
 * value to [onClick].
 */
@Composable
fun <T> DropdownSelector(
    title: String,
    value: String,
    list: List<Pair<String, T>>,
    onClick: (T) -> Unit,
) {
    val expanded = remember { mutableStateOf(false) }
    Row(modifier = Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(text = title, modifier = Modifier.weight(1f))
        Box {
            Text(text = value, modifier = Modifier.clickable { expanded.value = true }.padding(8.dp))
            DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
                list.forEach { (name, item) ->
                    DropdownMenuItem(text = { Text(name) }, onClick = {
                        expanded.value = false
                        onClick(item)
                    })
                }
            }
        }
    }
}
