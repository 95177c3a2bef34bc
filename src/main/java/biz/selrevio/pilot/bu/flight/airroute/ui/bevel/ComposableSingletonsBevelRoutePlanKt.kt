/*
 * Keeps four parameterless composable lambdas for icon slots, each painting one drawable through
 * painterResource; because they capture nothing and live in an object, one shared instance serves
 * every caller and every recomposition.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.bevel

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.reebot.unigcs.R

// Shared, capture-free icon lambdas of the bevel route plan screen.
object ComposableSingletonsBevelRoutePlanKt {
    /**
     * With no content description, screen readers get no label from this icon itself.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_confirm),
            contentDescription = null
        )
    }
    internal val `lambda-2`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_camera_view),
            contentDescription = null
        )
    }
    internal val `lambda-3`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_map_clean),
            contentDescription = null
        )
    }
    /**
     * Draws the same delete drawable as lambda-2 of the polygon canvas object, but as a separate
     * instance.
     */
    internal val `lambda-4`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_air_route_delete),
            contentDescription = null
        )
    }
}
