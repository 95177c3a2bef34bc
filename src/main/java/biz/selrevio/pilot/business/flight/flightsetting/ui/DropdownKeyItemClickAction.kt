/*
 * Reports the clicked entry's FailsafeAction key to onClick before setting the expanded state to
 * false; the entry's string is not used.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState
import biz.selrevio.core.flycontrol.controller.microservices.parameter.FailsafeAction

class DropdownKeyItemClickAction(
    private val onClick: (FailsafeAction) -> Unit,
    private val item: Map.Entry<FailsafeAction, String>,
    private val expandedDelegate: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        onClick.invoke(item.key)
        expandedDelegate.value = false
    }
}
