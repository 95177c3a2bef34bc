/*
 * Composable that draws the ic_download drawable as an Icon with a null content description, so it
 * carries no accessibility label.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.reebot.unigcs.R

val DownloadIconContent: @Composable () -> Unit = {
        // Tinted with the current content colour.
        Icon(painterResource(R.drawable.ic_download), null)
}
