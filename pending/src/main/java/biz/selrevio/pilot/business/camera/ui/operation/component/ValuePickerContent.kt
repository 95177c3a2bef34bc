/*
 * Composable pass-through that gives ValuePicker a title, width, current value, the list of
 * choices and an index callback, all by name.
 */
package biz.selrevio.pilot.business.camera.ui.operation.component

import androidx.compose.runtime.Composable
import controls.ValuePicker

@Composable
private fun ValuePickerContent(
    title : String,
    value: String,
    values : List<String>,
    width : Float,
    onChange : (Int) -> Unit
) {
    ValuePicker(
        title = title,
        width = width,
        value = value,
        values = values,
        onChange = onChange
    )
}
