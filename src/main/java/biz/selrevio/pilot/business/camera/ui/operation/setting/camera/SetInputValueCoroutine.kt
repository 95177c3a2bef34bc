/*
 * Writes value into inputValue; despite being suspend, it never actually suspends.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting.camera

import androidx.compose.runtime.MutableState

internal suspend fun setInputValue(value: String, inputValue: MutableState<String>) {
    inputValue.value = value
}
