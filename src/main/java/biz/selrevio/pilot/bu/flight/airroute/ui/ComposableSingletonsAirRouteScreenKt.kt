/*
 * Keeps a single composable lambda in an object so it is built once; it draws ic_map as an icon
 * with no accessibility label.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.reebot.unigcs.R

object ComposableSingletonsAirRouteScreenKt {

    internal val lambda_1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_map),
            contentDescription = null,
        )
    }
}
