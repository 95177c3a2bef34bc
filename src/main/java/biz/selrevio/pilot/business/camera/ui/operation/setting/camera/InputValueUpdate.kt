/*
 * A suspend function that writes the given value into the input state.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting.camera

import androidx.compose.runtime.MutableState

private suspend fun InputValueUpdate(value: String, inputValue: MutableState<String>) {
    inputValue.value = value
}
