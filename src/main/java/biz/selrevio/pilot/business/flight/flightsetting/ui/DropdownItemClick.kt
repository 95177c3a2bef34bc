/*
 * Makes a click action for one ControlMode entry: it reports the entry's key, then closes the
 * menu.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState
import biz.selrevio.core.flycontrol.controller.microservices.parameter.ControlMode

fun DropdownItemClick(
    onClick: (ControlMode) -> Unit,
    item: Map.Entry<ControlMode, String>,
    expanded: MutableState<Boolean>
): () -> Unit = {
    onClick(item.key)
    expanded.value = false
}
