/*
 * Builds the collapsed header of a drop-down card: a clickable primary-colored row that shows the
 * current value text in white, followed by a small arrow icon. Clicking runs ExpandPanelAction on
 * the expanded state passed in, so the caller owns and observes that state.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.reebot.unigcs.R

/**
 * Returns a new lambda on each call. Inside it, the click action is remembered keyed on the
 * expanded state object, so it is rebuilt only when a different state object is passed.
 */
fun DropDownCardContent(
    expanded: MutableState<Boolean>,
    value: String,
    dirty: Int
): @Composable ColumnScope.() -> Unit = {
        val onClick = remember(expanded) { ExpandPanelAction(expanded) }
        Row(
            modifier = Modifier
                .clickable(onClick = onClick)
                .background(MaterialTheme.colorScheme.primary)
                .padding(horizontal = 10.dp, vertical = 5.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Text height is capped at 40 dp so that a long value cannot stretch the header row.
            Text(
                text = value,
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.primary)
                    .heightIn(max = 40.dp),
                color = Color.White,
                style = MaterialTheme.typography.labelSmall
            )
            // The arrow is decorative and has no content description; it is 7 by 6 dp, with a 5 dp
            // gap after the text.
            Icon(
                painter = painterResource(R.drawable.ic_flight_drop_down),
                contentDescription = null,
                modifier = Modifier.padding(start = 5.dp).size(7.dp, 6.dp),
                tint = Color.White
            )
        }
}
