/*
 * Stored composable lambda that shows the flight_name string resource in a default Text. It can be
 * passed straight into a label slot.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.reebot.unigcs.R

val FlightNameText: @Composable () -> Unit = {
    Text(stringResource(R.string.flight_name))
}
