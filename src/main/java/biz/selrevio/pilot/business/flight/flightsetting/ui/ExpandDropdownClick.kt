/*
 * Opens a dropdown by setting its shared expanded state to true on each click.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState

class ExpandDropdownClick(
    private val expanded: MutableState<Boolean>
) : () -> Unit {
        override fun invoke() {
            this.expanded.value = true
        }
    }
