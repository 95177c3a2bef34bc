/*
 * Confirm handler for a text-input dialog: it closes the dialog, then hands the typed text to
 * onClick.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import androidx.compose.runtime.MutableState

internal class ConfirmInputAction(private val dismissCallback: () -> Unit, private val onClick: (String) -> Unit, private val inputText: MutableState<String>) : () -> Unit {
    override fun invoke() {
        // The text is read from inputText at click time, so the latest edit made through
        // SetInputTextAction is what gets delivered.
        dismissCallback.invoke()
        onClick.invoke(inputText.value)
    }
}
