/*
 * Draws a clickable header row showing the current value in white label text next to a drop-down
 * arrow, and each tap flips the expanded flag the caller passes in.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.reebot.unigcs.R

/**
 * Takes the expanded state from the caller instead of keeping its own, so the toggle is shared
 * with whatever else holds that state.
 */
@Composable
fun ExpandableCardContent(
    expanded: MutableState<Boolean>,
    value: String,
) {
    // clickable comes before background and padding, so the whole padded, colored row responds to
    // taps.
    Row(
        modifier = Modifier
            .clickable { expanded.value = !expanded.value }
            .background(MaterialTheme.colorScheme.primary, RectangleShape)
            .padding(horizontal = 10.dp, vertical = 5.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Text(
            text = value,
            modifier = Modifier.background(MaterialTheme.colorScheme.primary, RectangleShape),
            color = Color.White,
            style = MaterialTheme.typography.labelSmall,
        )

        // The arrow has no content description, so accessibility services announce only the text;
        // it sits 5 dp after the text and measures 7 by 6 dp.
        Icon(
            painter = painterResource(R.drawable.ic_flight_drop_down),
            contentDescription = null,
            tint = Color.White,
            modifier = Modifier
                .padding(start = 5.dp)
                .size(width = 7.dp, height = 6.dp)
        )
    }
}
