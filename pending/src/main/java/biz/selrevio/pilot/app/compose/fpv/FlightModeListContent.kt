/*
 * Places the flight mode selector in a small-shaped Material surface that takes 70% of the
 * available width and 80% of the available height.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import biz.selrevio.core.flycontrol.controller.microservices.command.FlightMode
import biz.selrevio.pilot.app.viewmodels.FlightModeItem

@Composable
fun FlightModeListContent(
    items: List<FlightModeItem>,
    currentFlightMode: FlightMode,
    onConfirm: (FlightMode) -> Unit,
) {
    Surface(
        modifier = Modifier.fillMaxWidth(0.7f).fillMaxHeight(0.8f),
        shape = MaterialTheme.shapes.small
    ) {
        // The list, the highlighted mode and the confirm callback are passed on unchanged.
        FlightModeSelectorContent(items, currentFlightMode, onConfirm)
    }
}
