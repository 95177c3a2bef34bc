/*
 * Builds the clickable value-and-arrow row of a dropdown field as a ColumnScope composable lambda.
 * A click runs ExpandPanelAction on the shared expanded holder. That action is remembered per
 * holder, so recomposition reuses one instance instead of making a new one each time. The row
 * paints the primary color behind white content with compact padding, and centers the text and
 * arrow vertically.
 */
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

/** The readonly "value + dropdown arrow" field content of [DropdownField]. */
fun DropdownFieldContent3(
    expanded: MutableState<Boolean>,
    value: String,
    dirty: Int,
): @Composable ColumnScope.() -> Unit = {
        val x = expanded
        val onClick = remember(x) { ExpandPanelAction(x) }
        Row(
            modifier = Modifier
                .clickable(onClick = onClick)
                .background(MaterialTheme.colorScheme.primary, RectangleShape)
                .padding(horizontal = 10.dp, vertical = 5.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The text repeats the row's primary background and uses white so it stays readable on
            // that fill; the value is shown exactly as passed in.
            Text(
                text = value, modifier = Modifier
                    .background(MaterialTheme.colorScheme.primary, RectangleShape), style = MaterialTheme.typography.labelSmall,
                color = Color.White
            )
            // The arrow is decorative. A null contentDescription keeps accessibility services from
            // announcing it, and the row's click handler covers taps on it.
            Icon(painterResource(id = R.drawable.ic_flight_drop_down), contentDescription = null, modifier = Modifier
                .padding(start = 5.dp)
                .size(width = 7.dp, height = 6.dp), tint = Color.White)
        }
}
