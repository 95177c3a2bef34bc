/*
 * Text-change handler that stores each new value of the input field in the shared inputText state.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import androidx.compose.runtime.MutableState

internal class SetInputTextAction(private val inputText: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) {
        inputText.value = it
    }
}
