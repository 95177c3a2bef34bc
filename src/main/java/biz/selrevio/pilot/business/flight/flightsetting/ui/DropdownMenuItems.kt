/*
 * Builds dropdown content with one entry for each ThrottleFailSafeMode in dataMap, using the
 * mapped string as the label. Each entry is a column of the given width in dp, centered
 * horizontally, and entries follow the map's iteration order. An empty map renders nothing.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import biz.selrevio.core.flycontrol.controller.microservices.parameter.ThrottleFailSafeMode

/**
 * Dropdown menu items content
 */
fun DropdownMenuItems(
    dataMap: Map<ThrottleFailSafeMode, String>,
    width: Float,
    onClick: (ThrottleFailSafeMode) -> Unit,
    expanded: MutableState<Boolean>
): @Composable ColumnScope.() -> Unit = {
    for (i in dataMap.entries) {
        Column(
            modifier = Modifier
                .width(width.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The click goes through DropdownItemClickAction, which receives the handler, this
            // entry and the shared expanded state.
            org.slf4j.helpers.v(
                modifier = Modifier
                    .width(width.dp),
                text = i.value,
                onClick = DropdownItemClickAction(onClick, i, expanded),
            )

            // A divider follows each entry, including the last one.
            HorizontalDivider(color = MaterialTheme.colorScheme.outline)
        }
    }
}
