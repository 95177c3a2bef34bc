/*
 * Stores each typed text in the shared field state before passing it to onInputChanged, so the
 * field holds the text even if the listener throws.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import androidx.compose.runtime.MutableState

internal class TextChangeCallback(
    private val onInputChanged: (String) -> Unit,
    private val textFieldValueDelegate: MutableState<String>
) : (String) -> Unit {

    override fun invoke(text: String) {
        textFieldValueDelegate.value = text
        onInputChanged(text)
    }

}
