/*
 * Turns typed duration text into a whole-number string and stores it in durationInput.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.MutableState

class DurationInputFilter(
    private val `$this$RowScope`: RowScope,
    private val durationInput: MutableState<String>
) : (String) -> Unit {
    override fun invoke(it: String) {
        // The text is parsed as a Double and then truncated toward zero. "2.9" becomes "2", "-1.5"
        // becomes "-1", and text that cannot be parsed clears the field.
        val newValue = it.toDoubleOrNull()?.toInt()
        durationInput.value = newValue?.toString() ?: ""
    }
}
