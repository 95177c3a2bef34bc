/*
 * Keyboard action that closes the input first, then hands onClick the text as it stands at invoke
 * time; the KeyboardActionScope is not used.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState

class ConfirmInputClickAction(
    private val dismissCallback: () -> Unit,
    private val onClick: (String) -> Unit,
    private val inputText: MutableState<String>
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        dismissCallback.invoke()
        onClick.invoke(inputText.value)
    }
}
