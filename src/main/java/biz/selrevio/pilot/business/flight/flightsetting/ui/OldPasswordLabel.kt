/*
 * Composable that shows the flight_password_old string resource in a Text with default styling.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.reebot.unigcs.R

val OldPasswordLabel: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.flight_password_old)
    )
}
