/*
 * A receiverless composable lambda that shows the route download string as centered Text, so it
 * fits any plain composable slot.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.reebot.unigcs.R

val DownloadButtonText: @Composable () -> Unit = {
        Text(stringResource(R.string.txt_route_download), textAlign = TextAlign.Center)
}
