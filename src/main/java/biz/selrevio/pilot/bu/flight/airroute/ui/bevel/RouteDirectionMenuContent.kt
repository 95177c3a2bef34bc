/*
 * Fills the route-direction dropdown with one item for each option, labelled with its name. A
 * click passes the option's direction type to the caller only when it differs from the current
 * one. The menu then always collapses through the shared expanded state.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.bevel

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.bu.flight.airroute.domain.RouteDirectionType

internal class RouteDirectionMenuContent(
    private val options: List<RouteDirection>,
    private val routeDirectionType: RouteDirectionType,
    private val onRouteDirectionChange: (RouteDirectionType) -> Unit,
    private val routeDirectionExpanded: MutableState<Boolean>,
) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun invoke(scope: ColumnScope) {
        for (direction in options) {
            // The click handler is a plain lambda built again on each composition, capturing the
            // routeDirectionType current at that time; selecting that same type only closes the
            // menu.
            DropdownMenuItem(
                onClick = {
                    if (direction.value != routeDirectionType)
                        onRouteDirectionChange(direction.value)
                    routeDirectionExpanded.value = false
                },
                text = { Text(text = direction.name, style = MaterialTheme.typography.bodyLarge) },
                contentPadding = ExposedDropdownMenuDefaults.ItemContentPadding,
            )
        }
    }
}
