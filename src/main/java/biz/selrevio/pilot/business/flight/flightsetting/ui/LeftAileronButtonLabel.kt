/*
 * Label for a row-based slot that shows the flight_left_aileron string resource in a default Text.
 * The RowScope receiver is not used by the body.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.reebot.unigcs.R

@Composable
fun RowScope.LeftAileronButtonLabel() {
    Text(stringResource(R.string.flight_left_aileron))
}
