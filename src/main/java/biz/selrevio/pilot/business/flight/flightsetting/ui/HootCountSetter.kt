/*
 * Stores the integer parsed from the text in hootCount, so text such as "" or "3.5" stores null.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState

class HootCountSetter(
    private val hootCount: MutableState<Int?>
) : (String) -> Unit {
    override fun invoke(input: String) {
        hootCount.value = input.toIntOrNull()
    }
}
