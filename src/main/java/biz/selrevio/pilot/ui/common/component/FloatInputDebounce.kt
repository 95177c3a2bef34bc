/*
 * After a half-second wait, reads the input text and reports it as a Float only if it is complete,
 * valid and different from the given value.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun FloatInputDebounce(
    inputString: MutableState<String>,
    value: Float?,
    onValueChange: (Float) -> Unit
) {
    // Wait for typing to pause before applying the value
    delay(500L)
    // For example, "2." is skipped, while "2.5" calls onValueChange(2.5f) unless value is already
    // 2.5f.
    if (!inputString.value.endsWith(".", false)) {
        val newNumber = inputString.value.toFloatOrNull()

        if (newNumber != null) {
            if (value != newNumber) {
                onValueChange(newNumber)
            }
        }
    }
}
