/*
 * Internal composable that draws the ic_about drawable as an Icon with a null content description.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.reebot.unigcs.R

@Composable
internal fun AboutIconContent() {
    Icon(painterResource(R.drawable.ic_about), null)
}
