/*
 * Handles a click on one battery monitor mode entry: the entry's key goes to onClick first, and
 * then the dropdown closes.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState

class DropdownItemClick2(
    private val onClick: (BatteryMonitorMode) -> Unit,
    private val item: Map.Entry<BatteryMonitorMode, String>,
    private val expanded: MutableState<Boolean>
) : () -> Unit {

        override fun invoke() {
            this.onClick.invoke(item.key)
            this.expanded.value = false
        }
    }
