/*
 * Holds one composable lambda in a singleton object so every caller reuses the same instance; it
 * draws the ic_map drawable as an icon with no accessibility label.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.reebot.unigcs.R

object ComposableSingletonsAirRouteKt {

    internal val lambda_1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_map),
            contentDescription = null,
        )
    }

}
