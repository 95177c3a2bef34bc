/*
 * A callback that writes each received string into the captured MutableState, replacing its value.
 */
package biz.selrevio.pilot.ui.common.component

class InputTextSetter(private val inputText: androidx.compose.runtime.MutableState<String>) : (String) -> Unit {
    override fun invoke(text: String) {
        inputText.value = text
    }
}
