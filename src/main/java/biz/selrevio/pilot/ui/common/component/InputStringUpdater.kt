/*
 * Wraps a text state as a callback that stores each new string it receives, without filtering it.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.runtime.MutableState

class InputStringUpdater(private val inputStringValue: MutableState<String>) : (String) -> Unit {
    override fun invoke(value: String) {
        inputStringValue.value = value
    }
}
