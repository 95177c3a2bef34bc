/*
 * Draws the closed header of a dropdown: a full-width row that shows the current value and a
 * drop-down icon. Tapping the row runs ExpandMenuAction with the shared expanded state, which the
 * menu content reads elsewhere.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.reebot.unigcs.R

/**
 * 可选择项目
 */
@Composable
fun ColumnScope.ExpandableCard(
	expanded: MutableState<Boolean>,
	value: String
) {
	// Modifier order matters here. The background is applied before clickable and padding, so the
	// colour and the click area both include the 10 by 5 dp padding.
	Row(
		modifier = Modifier
			.fillMaxWidth()
			.background(MaterialTheme.colorScheme.primaryContainer, RectangleShape)
			.clickable(onClick = remember(expanded) { ExpandMenuAction(expanded) })
			.padding(horizontal = 10.dp, vertical = 5.dp),
		horizontalArrangement = Arrangement.SpaceBetween,
		verticalAlignment = Alignment.CenterVertically,
	) {
		// Shows the value exactly as given. SpaceBetween pushes the text to the start and the icon
		// to the end.
		Text(
			text = value,
			modifier = Modifier,
			color = MaterialTheme.colorScheme.onSurface,
			style = MaterialTheme.typography.labelSmall,
			)

		// The icon is a fixed 7 by 6 dp. Its contentDescription is null, so accessibility services
		// skip it.
		Icon(modifier = Modifier
			.padding(start = 5.dp)
			.size(7.dp, 6.dp),
			painter = painterResource(id = R.drawable.ic_flight_drop_down_serveo),
			contentDescription = null)
	}
}
