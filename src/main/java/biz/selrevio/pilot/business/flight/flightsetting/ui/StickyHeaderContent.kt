/*
 * Header row for a lazy list of flight parameters, with five centered small-label column titles:
 * command, current value, new value, write status and use. The column widths come from weights
 * that add up to 10.5, and rows meant to line up under these titles need the same weights.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.reebot.unigcs.R

/**
 * Typed as a LazyItemScope extension so it can be passed directly as the content of a lazy list
 * item or sticky header.
 */
val StickyHeaderContent: @Composable LazyItemScope.() -> Unit = {
        Row(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.surfaceVariant)
                .fillMaxWidth()
        ) {
            // Weight 3 out of 10.5, about 29% of the row width.
            Text(
                text = stringResource(R.string.flight_control_command),
                modifier = Modifier.weight(3.0f),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelSmall
            )
            // Weight 2.5 out of 10.5, about 24% of the row width, the same as the next column.
            Text(
                text = stringResource(R.string.flight_control_value),
                modifier = Modifier.weight(2.5f),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelSmall
            )
            Text(
                text = stringResource(R.string.flight_param_new_value),
                modifier = Modifier.weight(2.5f),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelSmall
            )
            // Weight 1.5 out of 10.5, about 14% of the row width.
            Text(
                text = stringResource(R.string.flight_write_status),
                modifier = Modifier.weight(1.5f),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelSmall
            )
            // Weight 1 out of 10.5, about 10% of the row width, the narrowest column.
            Text(
                text = stringResource(R.string.flight_param_use),
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelSmall
            )
        }
}
