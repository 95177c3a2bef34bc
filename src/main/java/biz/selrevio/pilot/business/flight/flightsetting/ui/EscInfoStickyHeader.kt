/*
 * Draws the column header row of the ESC info table: eight centred small-label cells on a
 * full-width surfaceVariant rectangular background, then a fixed spacer at the end. Cell widths
 * come from Row weights rather than fixed sizes, so they scale with the available width.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.reebot.unigcs.R

/**
 * Renders the sticky header row for ESC info list.
 */
@Composable
fun LazyItemScope.EscInfoStickyHeader() {
        // box is the bare Modifier, so each cell's weight starts from an empty chain and does not
        // inherit the row's background or width.
        val box = Modifier
        Row(modifier = Modifier.background(MaterialTheme.colorScheme.surfaceVariant, RectangleShape).fillMaxWidth(1.0f)) {
        // The seven cell weights are 1, 1.5, 1.5, 1, 1, 1 and 1, summing to 8, so ID gets 1/8 of
        // the width left after the spacer.
        // "ID" is a literal rather than a string resource, so it is the same in every locale.
        Text("ID", box.weight(1.0f, true), textAlign = TextAlign.Center, style = MaterialTheme.typography.labelSmall)
        // The eight Text cells carry weights 1, 1.5, 1.5 and five of 1, totalling 9, so name and
        // mode each get 1.5/9 = 1/6 of the leftover width and every other cell gets 1/9.
        Text(stringResource(R.string.flight_esc_name), box.weight(1.5f, true), textAlign = TextAlign.Center, style = MaterialTheme.typography.labelSmall)
        Text(stringResource(R.string.flight_esc_mode), box.weight(1.5f, true), textAlign = TextAlign.Center, style = MaterialTheme.typography.labelSmall)
        Text(stringResource(R.string.flight_esc_health), box.weight(1.0f, true), textAlign = TextAlign.Center, style = MaterialTheme.typography.labelSmall)
        Text(stringResource(R.string.flight_esc_update_time), box.weight(1.0f, true), textAlign = TextAlign.Center, style = MaterialTheme.typography.labelSmall)
        Text(stringResource(R.string.flight_esc_hw_version), box.weight(1.0f, true), textAlign = TextAlign.Center, style = MaterialTheme.typography.labelSmall)
        Text(stringResource(R.string.flight_esc_sw_version), box.weight(1.0f, true), textAlign = TextAlign.Center, style = MaterialTheme.typography.labelSmall)
        Text(stringResource(R.string.flight_esc_sw_crc), box.weight(1.0f, true), textAlign = TextAlign.Center, style = MaterialTheme.typography.labelSmall)
        // The spacer is unweighted, so its 30dp is taken before the weights share out the rest,
        // and its 20dp height sets the row's minimum height.
        Spacer(box.width(30.dp).height(20.dp))
        }
}
