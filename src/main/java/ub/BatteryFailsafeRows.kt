package ub

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Written for the rebuild: the two helpers the battery failsafe screen (org.slf4j.helpers c0) calls, which the shrunk
 * build had merged into this package's helper class: the height of one settings row and a titled picker.
 */
object BatteryFailsafeRows {
    /** Height of one settings row. */
    fun rowHeight(): Dp = 50.dp

    /** A titled picker: shows [value]; a tap opens the [names], and choosing one hands its index to [onClick]. */
    @Composable
    fun TitledPicker(
        modifier: Modifier,
        title: String,
        value: String,
        names: Array<String>,
        onClick: (Int) -> Unit,
    ) {
        val expanded = remember { mutableStateOf(false) }
        Row(modifier, verticalAlignment = Alignment.CenterVertically) {
            Text(title, Modifier.padding(end = 8.dp), style = MaterialTheme.typography.labelSmall)
            Box {
                TextButton(onClick = { expanded.value = true }) { Text(value) }
                DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
                    names.forEachIndexed { index, name ->
                        DropdownMenuItem(text = { Text(name) }, onClick = {
                            expanded.value = false
                            onClick(index)
                        })
                    }
                }
            }
        }
    }
}
