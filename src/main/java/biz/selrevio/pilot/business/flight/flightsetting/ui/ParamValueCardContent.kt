package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.reebot.unigcs.R

/**
 * Card body for a parameter value: a clickable row with the value text and a drop-down icon.
 * Clicking runs ExpandPanelAction bound to expanded.
 */
fun ParamValueCardContent(
    expanded: MutableState<Boolean>,
    value: String,
    dirty: Int
): @Composable ColumnScope.() -> Unit = {
        val centerStart = Alignment.CenterVertically
        val modifier = Modifier
        // Click handler is remembered and only recreated when the state object changes
        val onClick = remember(expanded) { ExpandPanelAction(expanded) }
        val clickable = modifier.clickable(onClick = onClick)
        val rectangleShape = RectangleShape
        val background = clickable.background(
            MaterialTheme.colorScheme.primary,
            rectangleShape
        )
        // The same 5f goes to the row padding call and to the icon's first inset, so changing it
        // moves both.
        val padding = 5f
        val rowModifier = background.padding(10f.dp, padding.dp)
        // Row layout: value text followed by the drop-down icon
        Row(rowModifier, verticalAlignment = centerStart) {
        val textModifier = modifier.background(
            MaterialTheme.colorScheme.primary,
            rectangleShape
        )
        val textStyle = MaterialTheme.typography.labelSmall
        val contentColor = Color.White
        Text(
            value,
            textModifier,
            contentColor,
            style = textStyle,
        )
        // The icon has a null description and uses the same contentColor as the text, so both
        // change together.
        Icon(
            painterResource(R.drawable.ic_flight_drop_down),
            null,
            modifier.padding(start = padding.dp).size(7f.dp, 6f.dp),
            contentColor,
        )
        }
}
