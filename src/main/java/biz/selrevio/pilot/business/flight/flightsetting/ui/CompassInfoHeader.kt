/*
 * Composable lazy-list item that draws one header row for a compass table. It has six fixed column
 * titles on the surface-variant colour. Each title is read from string resources, so it follows
 * the current locale, and the six cells share the row width.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.reebot.unigcs.R

/**
 * Needs LazyItemScope as receiver, so it can only be placed as an item of a lazy list.
 */
val CompassInfoHeader: @Composable LazyItemScope.() -> Unit = {
            val rowModifier = Modifier.background(
                MaterialTheme.colorScheme.surfaceVariant,
                RectangleShape
            )
            // Row with a background colour, laid out inline
            Row(rowModifier) {
            // One equally weighted, centred column title per label
            listOf(
                R.string.flight_compass_device_id,
                R.string.flight_compass_device_type,
                R.string.flight_compass_bus_id,
                R.string.flight_compass_bus_type,
                R.string.flight_compass_address,
                R.string.flight_compass_direction
            ).forEach { labelRes ->
                val style = MaterialTheme.typography.labelSmall
                // With equal weight 1 and fill true, each of the six cells takes exactly one sixth
                // of the row width, whatever the length of its text.
                val cellModifier = Modifier.weight(1.0F, true)
                Text(
                    stringResource(labelRes), cellModifier,
                    textAlign = TextAlign.Center, style = style,
                )
            }
            }
}
