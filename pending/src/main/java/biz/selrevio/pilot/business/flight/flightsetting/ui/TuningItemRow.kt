/*
 * Builds a lazy-list item renderer that, given a row index, draws one table row for the
 * CompassDevice at that index. The returned lambda captures the list and indexes it directly, so
 * every index the list passes must lie within the bounds of items. Each row is a 30dp band of six
 * equal-width, centered text cells, followed by a divider.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import messages.CompassDevice

/**
 * Tuning item row content for displaying individual items
 */
fun TuningItemRow(items: List<CompassDevice>): @Composable LazyItemScope.(Int) -> Unit = { i ->
    val item = items[i]
    Column {
        // The row height is fixed at 30dp on a surfaceVariant background, and vertical centering
        // keeps the small label text in the middle of that band.
        Row(
            modifier = Modifier
                .height(30.dp)
                .background(
                    MaterialTheme.colorScheme.surfaceVariant,
                    RectangleShape
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Every cell uses weight(1f), so the six columns split the row width equally; on a
            // 600dp row each cell gets 100dp. The order of these cells sets the column order: id,
            // type, bus, bus type, address, orientation.
            Text(
                modifier = Modifier
                    .weight(1f),
                text = item.compassId.toString(),
                style = MaterialTheme.typography.labelSmall,
                textAlign = TextAlign.Center,
            )
            Text(
                modifier = Modifier
                    .weight(1f),
                text = item.compassType,
                style = MaterialTheme.typography.labelSmall,
                textAlign = TextAlign.Center,
            )
            Text(
                modifier = Modifier
                    .weight(1f),
                text = item.bus.toString(),
                style = MaterialTheme.typography.labelSmall,
                textAlign = TextAlign.Center,
            )
            Text(
                modifier = Modifier
                    .weight(1f),
                text = item.busType,
                style = MaterialTheme.typography.labelSmall,
                textAlign = TextAlign.Center,
            )
            Text(
                modifier = Modifier.weight(1f),
                text = item.address.toString(),
                style = MaterialTheme.typography.labelSmall,
                textAlign = TextAlign.Center,
            )
            // Orientation is nullable, and null shows an empty string, so the cell still takes its
            // share of the width and the columns stay aligned.
            Text(
                modifier = Modifier.weight(1f),
                text = item.orientation?.title ?: "",
                style = MaterialTheme.typography.labelSmall,
                textAlign = TextAlign.Center,
            )
        }
        // A divider is drawn under each row to separate consecutive items.
        HorizontalDivider(
            modifier = Modifier,
            color = MaterialTheme.colorScheme.outline
        )
    }
}
