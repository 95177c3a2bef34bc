/*
 * Builds the flight mode card: a header row with a status dot and title, then six labelled rows
 * listing the configured flight modes. Both values are read as Compose State in the composable
 * body, so a change to the status flag or to the list replaces the state and the card recomposes.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import biz.selrevio.core.flycontrol.controller.microservices.command.FlightMode
import com.reebot.unigcs.R
import widget.InfoRow

/**
 * Holds only the two State references and reads them during composition, so it always shows their
 * current values.
 */
class FlightModeCardContent(
    private val flightModeStatus: State<Boolean>,
    private val flightModesList: State<SnapshotStateList<FlightMode?>>
) {
    @Composable
    operator fun invoke(
        it: ColumnScope
    ) {
        // The outer column stacks the header above the mode rows, 4 dp apart and centred
        // horizontally.
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxWidth()
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .background(color = MaterialTheme.colorScheme.surface)
                    .fillMaxWidth()
                    .padding(all = 8.dp)
            ) {
                // Status dot: green while the flight mode status is active
                Box(
                    modifier = Modifier
                        .size(15.dp)
                        .background(
                            color = if (flightModeStatus.value) {
                                // A fixed green is used here, while the inactive colour comes from
                                // the theme.
                                Color(0xFF47CF62)
                            } else {
                                // This colour is used whenever the status flag is false.
                                MaterialTheme.colorScheme.w
                            },
                            shape = CircleShape
                        )
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = stringResource(id = R.string.flight_flight_mode),
                    style = MaterialTheme.typography.titleMedium
                )
            }
            // Row n reads list entry n - 1, so rows 1 to 6 need entries 0 to 5. A list shorter
            // than six throws when a row past its end is composed. A null entry shows an empty
            // value. Each label is the flight mode string with the number appended, so row 3 shows
            // that string followed by "3".
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp)
            ) {
                (1..6).forEach { index ->
                    InfoRow(
                        label = stringResource(id = R.string.flight_flight_mode) + index,
                        value = flightModesList.value[index - 1]?.name ?: "",
                    )
                }
            }
        }
    }
}
