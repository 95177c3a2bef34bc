/*
 * Passes the input's current text to clickCallback at click time, so edits made after construction
 * are included.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting.camera

import androidx.compose.runtime.MutableState

internal class InputClickAction(private val clickCallback: (String) -> Unit,
                                private val inputValue: MutableState<String>) : () -> Unit {
    override fun invoke() {
        clickCallback.invoke(inputValue.value)
    }
}
