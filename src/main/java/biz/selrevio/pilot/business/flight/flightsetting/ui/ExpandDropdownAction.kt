/*
 * Function object that opens a dropdown by setting the shared expanded state to true; it never
 * sets it back to false.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState

internal class ExpandDropdownAction(private val expanded: MutableState<Boolean>) : () -> Unit {

    override fun invoke() {
        expanded.value = true
    }
}
