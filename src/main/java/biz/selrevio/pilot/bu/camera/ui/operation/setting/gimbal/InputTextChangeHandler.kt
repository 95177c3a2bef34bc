/*
 * onValueChange handler that writes each new text into the shared input state, which drives the
 * text field's displayed value.
 */
package biz.selrevio.pilot.bu.camera.ui.operation.setting.gimbal

import androidx.compose.runtime.MutableState

internal class InputTextChangeHandler(private val inputText: MutableState<String>) : Function1<String, Unit> {
    override fun invoke(text: String) {
        inputText.value = text
    }
}
