/*
 * Draws only the trailing arrow icon of an exposed dropdown, and its orientation follows
 * routeDirectionExpanded. The icon reads that state but never changes it.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.bevel

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun RouteDirectionDropdown(
    routeDirectionExpanded: MutableState<Boolean>,
) {
    ExposedDropdownMenuDefaults.TrailingIcon(expanded = routeDirectionExpanded.value)
}
