/*
 * Draws a compact drop-down field: the given value as white label text on a primary-coloured
 * background, followed by a small white arrow. A click anywhere on the row flips the caller-owned
 * expanded flag. Nothing here reads that flag, so showing a list when it is true is up to the
 * caller.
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.reebot.unigcs.R

/** Card content: the current value with a drop-down arrow; a click toggles [expanded]. */
@Composable
fun ColumnScope.DropdownFieldContent2(expanded: MutableState<Boolean>, value: String) {
    // This row sets no fillMaxWidth, unlike the field in FrameTypeCardContent, so it is only as
    // wide as the text, the arrow and the 10 dp side padding.
    Row(
        modifier = Modifier
            .clickable { expanded.value = !expanded.value }
            .background(MaterialTheme.colorScheme.primary, RectangleShape)
            .padding(horizontal = 10.dp, vertical = 5.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // widthIn(max = 40.dp) caps the text width, so a long value stays within 40 dp instead of
        // pushing the arrow further right.
        Text(
            value,
            modifier = Modifier
                .background(MaterialTheme.colorScheme.primary, RectangleShape)
                .widthIn(max = 40.dp),
            color = Color.White,
            style = MaterialTheme.typography.labelSmall
        )
        // The arrow is 7 by 6 dp with a 5 dp gap before it, the same as the arrow in the
        // frame-type field.
        Icon(
            painterResource(R.drawable.ic_flight_drop_down),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 5.dp)
                .size(7.dp, 6.dp),
            tint = Color.White
        )
    }
}
