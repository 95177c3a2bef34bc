/*
 * Adds the dropdown's entries directly into the calling column. Each entry is a fixed-width,
 * centred column holding a clickable text and an outline-coloured divider. Clicks are handled by a
 * DropdownItemClick built from onClick, the entry and the expanded state.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import biz.selrevio.core.flycontrol.controller.microservices.parameter.ControlMode
import org.slf4j.helpers.v

/**
 * One item with a divider per entry of [dataMap], leaving out [ControlMode.TERMINATE].
 */
@Composable
fun ColumnScope.DropdownMenuLayoutComposable(
	dataMap: Map<ControlMode, String>,
	width: Float,
	onClick: (ControlMode) -> Unit,
	expanded: MutableState<Boolean>
) {
	// Entries appear in the map's iteration order. An empty map, or one that holds only TERMINATE,
	// adds nothing.
	for (entry in dataMap.entries) {
		if (entry.key != ControlMode.TERMINATE) {
			Column(
				modifier = Modifier.width(width.dp),
				horizontalAlignment = Alignment.CenterHorizontally
			) {
				val value = entry.value
				// The text and its column share the same width in dp, so a width of 120f makes
				// both 120.dp wide.
				v(modifier = Modifier.width(width.dp), text = value, onClick = DropdownItemClick(onClick, entry, expanded))
				// A divider is drawn after every entry, including the last one shown.
				Divider(Modifier, color = MaterialTheme.colorScheme.outline)
			}
		}
	}
}
