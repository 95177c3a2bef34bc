/*
 * Holds four icon-only composable lambdas, each drawn from a drawable resource. They are kept as
 * properties of a singleton object, so each lambda is created only once and the same instance can
 * be passed wherever a composable slot is needed.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.corridor

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.reebot.unigcs.R

internal object CorridorRouteEditComposables {

    /**
     * Only this lambda wraps its icon in a Row, centred vertically.
     */
    val lambda1: @Composable () -> Unit = {
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_route_save),
                null,
            )
        }
    }

    val lambda2: @Composable () -> Unit = {
        Icon(painter = painterResource(R.drawable.ic_route_abandon), null)
    }

    val lambda3: @Composable () -> Unit = {
        Icon(painter = painterResource(R.drawable.ic_map_clean), null)
    }

    val lambda4: @Composable () -> Unit = {
        Icon(painter = painterResource(R.drawable.ic_air_route_delete), null)
    }
}
