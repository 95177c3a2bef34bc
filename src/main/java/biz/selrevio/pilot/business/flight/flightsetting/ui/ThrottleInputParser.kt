/*
 * Normalises typed throttle text: input is parsed as a double and only the truncated integer is
 * kept, so "45.7" becomes "45"; text that does not parse sets throttleInput to an empty string.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.MutableState

class ThrottleInputParser(
    private val row: RowScope,
    private val throttleInput: MutableState<String>
) : (String) -> Unit {
    override fun invoke(input: String) {
        // toInt truncates toward zero, so "-3.9" gives -3; "NaN" gives 0 and values beyond the Int
        // range are clamped.
        val intValue = input.toDoubleOrNull()?.toInt()
        if (intValue != null) {
            throttleInput.value = intValue.toString()
        } else {
            throttleInput.value = ""
        }
    }
}
