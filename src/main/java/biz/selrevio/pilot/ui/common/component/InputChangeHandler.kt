/*
 * Handles text changes: with no filter every input is stored in inputValue; with a filter only
 * accepted inputs are stored, so a rejected keystroke leaves the previous text shown.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.MutableState

class InputChangeHandler(
    private val filter: ((it: String) -> Boolean)?,
    private val thisRow: RowScope,
    private val inputValue: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(input: String) {
        val f = filter
        if (f != null) {
            val valid = f(input)
            if (valid) {
                inputValue.value = input
            }
        } else {
            inputValue.value = input
        }
    }
}
