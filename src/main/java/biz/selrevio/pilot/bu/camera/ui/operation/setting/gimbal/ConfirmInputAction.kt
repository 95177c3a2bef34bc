/*
 * Confirm handler for the temperature input: it parses the text as a Float, always dismisses, and
 * passes the number on only when parsing succeeds.
 */
package biz.selrevio.pilot.bu.camera.ui.operation.setting.gimbal

import androidx.compose.runtime.MutableState

internal class ConfirmInputAction(
    private val dismissCallback: () -> Unit,
    private val onClick: (Float) -> Unit,
    private val inputText: MutableState<String>
) : Function0<Unit> {
    override fun invoke() {
        // toFloatOrNull returns null for empty or non-numeric text such as "abc", so that input
        // just closes the dialog; "21.5" closes it and sends 21.5f to onClick.
        val text = inputText.value.toFloatOrNull()
        if (text == null) {
            dismissCallback.invoke()
        } else {
            dismissCallback.invoke()
            onClick.invoke(text)
        }
    }
}
