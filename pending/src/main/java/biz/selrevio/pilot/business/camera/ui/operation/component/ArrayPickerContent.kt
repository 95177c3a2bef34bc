/*
 * Composable pass-through that hands a title, the current value, the option array, a height and an
 * index callback unchanged to SelectableSetting.
 */
package biz.selrevio.pilot.business.camera.ui.operation.component

import androidx.compose.runtime.Composable
import app.ui.screens.SelectableSetting

@Composable
private fun ArrayPickerContent(
    title : String,
    value: String,
    array : Array<String>,
    height : Float,
    onChange: (Int) -> Unit
) {
    SelectableSetting(title = title,
        selectedValue = value,
        array = array,
        height = height,
        onChange = onChange
    )
}
