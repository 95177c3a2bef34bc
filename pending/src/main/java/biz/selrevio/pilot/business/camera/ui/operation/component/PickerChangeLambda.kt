/*
 * On each call, ignores its argument, forwards the picker state's current text to onChange and
 * then logs that same text.
 */
package biz.selrevio.pilot.business.camera.ui.operation.component

import android.util.Log
import biz.selrevio.pilot.ui.common.component.TextFieldState

class PickerChangeLambda(
    private val onChange: (String) -> Unit,
    private val valuesPickerState: TextFieldState
) :
    Function1<String, Unit> {
    override fun invoke(it: String) {
        onChange(valuesPickerState.text.value)
        Log.d("Picker", "item: ${valuesPickerState.text.value}")
    }
}
