/*
 * Shows the strings in a 60dp-wide WheelPicker styled from MaterialTheme. It starts at the current
 * value's position and relays each index the picker reports to onChange.
 */
package biz.selrevio.pilot.business.camera.ui.operation.component

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import biz.selrevio.pilot.ui.common.component.TextFieldState
import picker.WheelPicker

@Composable
private fun ValuesDropdownContent(
    values : List<String>,
    value : String,
    valuesPickerState: TextFieldState,
    onChange : (Int) -> Unit
) {
    // indexOf returns the first match, so with values ["a","b","c"] and value "b" this is 1. A
    // value not in the list yields -1, which is passed on as is.
    val selectedIndex = values.indexOf(value)
    WheelPicker(
        dataSet = values,
        textFieldState = valuesPickerState,
        modifier = Modifier.width(60.dp),
        selectedIndex = selectedIndex,
        defaultItemCount = 5,
        labelModifier = Modifier.padding(4.dp),
        textStyle = MaterialTheme.typography.bodySmall,
        labelColor = MaterialTheme.colorScheme.onSurface,
        onChange = { index ->
            onChange(index)
        }
    )
}
