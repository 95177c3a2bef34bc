/*
 * Defines the header row of an acceleration table: four centred labelSmall labels for X, Y, Z and
 * temperature on the surfaceVariant background, typed as a LazyItemScope content lambda.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.reebot.unigcs.R

/**
 * The background is on the Row, so it spans all four cells as one strip rather than painting each
 * label separately.
 */
val AccelerationStickyHeader: @Composable LazyItemScope.() -> Unit = {
            Row(
                Modifier.background(
                    MaterialTheme.colorScheme.surfaceVariant
                )
            ) {
                // Each label uses weight 1f with fill true, so every cell gets a quarter of the
                // row's width; in a 400 px row each cell is 100 px wide.
                Text(
                    text = stringResource(R.string.flight_acceleration_x),
                    modifier = Modifier.weight(
                        1f,
                        true
                    ),
                    style = MaterialTheme.typography.labelSmall,
                    textAlign = TextAlign.Center,
                )
                Text(
                    text = stringResource(R.string.flight_acceleration_y),
                    modifier = Modifier.weight(
                        1f,
                        true
                    ),
                    style = MaterialTheme.typography.labelSmall,
                    textAlign = TextAlign.Center,
                )
                Text(
                    text = stringResource(R.string.flight_acceleration_z),
                    modifier = Modifier.weight(
                        1f,
                        true
                    ),
                    style = MaterialTheme.typography.labelSmall,
                    textAlign = TextAlign.Center,
                )
                // The fourth column heads temperature; adding a fifth weighted column would shrink
                // every share, for example to 80 px each in that same 400 px row.
                Text(
                    text = stringResource(R.string.flight_temp),
                    modifier = Modifier.weight(
                        1f,
                        true
                    ),
                    style = MaterialTheme.typography.labelSmall,
                    textAlign = TextAlign.Center,
                )
            }
}
