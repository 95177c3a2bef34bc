/*
 * Clamps typed text to an integer string from 800 to 2200. It stores the result in inputValue
 * first, then passes the same string to inputCallback.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState

class ClampedInputHandler(
    private val inputCallback: (String) -> Unit,
    private val inputValue: MutableState<String>
) : (String) -> Unit {
    override fun invoke(newValue: String) {
        val clamped = when {
            // Examples: blank text, "12.5" and " 900 " all become "800", because toIntOrNull does
            // not trim. "3000" becomes "2200", and "1500" stays "1500".
            newValue.trim().isEmpty() -> "800"
            else -> {
                val value = newValue.toIntOrNull() ?: 800
                when {
                    value < 800  -> "800"
                    value > 2200 -> "2200"
                    else         -> value.toString()
                }
            }
        }
        inputValue.value = clamped
        inputCallback.invoke(clamped)
    }
}
