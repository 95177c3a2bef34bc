/*
 * A text change callback that writes the new input into the given state and does nothing else.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting.camera

import androidx.compose.runtime.MutableState

private class InputTextSetter(private val ipDelegate: MutableState<String>) : (String) -> Unit {
    override fun invoke(input: String) {
        ipDelegate.value = input
    }
}
