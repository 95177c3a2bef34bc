/*
 * Composable lambda with no receiver that shows the localized flight_name string as Text.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.reebot.unigcs.R

val NameTextComposable: @Composable () -> Unit = {
        Text(stringResource(R.string.flight_name))
}
