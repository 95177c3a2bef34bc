/*
 * Supplies button content showing the localized flight_correct string as text.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.reebot.unigcs.R

internal val CorrectButtonContent: @Composable () -> Unit = {
        Text(stringResource(R.string.flight_correct))
}
