/*
 * Closes a dropdown by setting its shared expanded state to false whenever invoked.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState

class CollapseDropdownAction2(private val expanded: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        expanded.value = false
    }

}
