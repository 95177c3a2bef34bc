/*
 * Dropdown item click handler that first reports the entry's key to onClick and then collapses the
 * menu by clearing expanded.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState
import biz.selrevio.core.flycontrol.controller.microservices.parameter.ParamValue

class SelectItemAndCollapseAction(
    private val onClick: (ParamValue) -> Unit,
    private val item: Map.Entry<ParamValue, String>,
    private val expanded: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        onClick(item.key)
        expanded.value = false
    }
}
