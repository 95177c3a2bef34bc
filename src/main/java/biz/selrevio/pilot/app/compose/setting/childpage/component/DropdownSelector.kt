package biz.selrevio.pilot.app.compose.setting.childpage.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Written for the rebuild (missing from the first commit): a labelled drop-down of the custom
 * speech dialog. It shows [label] over [selectedItemName]; a tap opens [items], and choosing one
 * closes the menu and passes its position in [items] to [onSelectChange].
 */
@Composable
fun DropdownSelector(
    modifier: Modifier = Modifier,
    label: String,
    selectedItemName: String,
    items: List<String>,
    onSelectChange: (Int) -> Unit,
) {
    val expanded = remember { mutableStateOf(false) }
    Column(modifier = modifier) {
        Text(text = label, style = MaterialTheme.typography.labelMedium)
        Box {
            Text(
                text = selectedItemName,
                modifier = Modifier.fillMaxWidth().clickable { expanded.value = true }.padding(vertical = 8.dp),
            )
            DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
                items.forEachIndexed { index, item ->
                    DropdownMenuItem(text = { Text(item) }, onClick = {
                        expanded.value = false
                        onSelectChange(index)
                    })
                }
            }
        }
    }
}
