/*
 * Builds the content of a clickable value chip: a row holding the value text and a small drop-down
 * icon, both white on the primary color. A click anywhere in the row runs ExpandDropdownAction on
 * the given expanded state.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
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
 * The click action is remembered with the expanded state object as its key, so a new
 * ExpandDropdownAction is made only when a different state object is passed.
 */
fun ValueCard(expanded: MutableState<Boolean>, value: String): @Composable ColumnScope.() -> Unit = {
        val onClick = remember(expanded) { ExpandDropdownAction(expanded) }
        val rectangleShape = RectangleShape
        val smallPadding = 5f
        // Row layout node holding the value text and the drop-down icon
        Row(
            modifier = Modifier.clickable(onClick = onClick)
                .background(MaterialTheme.colorScheme.primary, rectangleShape)
                .padding(horizontal = 10.dp, vertical = smallPadding.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
        // The text is capped at 40 dp wide, so longer values cannot make the row wider than that.
        val textModifier = Modifier.background(MaterialTheme.colorScheme.primary, rectangleShape).widthIn(max = 40.dp)
        val contentColor = Color.White
        Text(value, textModifier, contentColor, style = MaterialTheme.typography.labelSmall)
        // With a null content description, the icon has no accessibility label. Its 5 dp start
        // padding uses the same value as the row's vertical padding.
        Icon(
            painterResource(R.drawable.ic_flight_drop_down),
            null,
            Modifier.padding(start = smallPadding.dp).size(7.dp, 6.dp),
            contentColor,
        )
        }
}
