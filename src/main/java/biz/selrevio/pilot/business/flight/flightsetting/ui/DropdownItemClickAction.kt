/*
 * Reports the clicked entry's ThrottleFailSafeMode key to onClick, then sets the expanded state to
 * false; the entry's string value is not used.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState
import biz.selrevio.core.flycontrol.controller.microservices.parameter.ThrottleFailSafeMode

class DropdownItemClickAction(
    private val onClick: (ThrottleFailSafeMode) -> Unit,
    private val item: Map.Entry<ThrottleFailSafeMode, String>,
    private val expandedDelegate: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        onClick.invoke(item.key)
        expandedDelegate.value = false
    }
}
