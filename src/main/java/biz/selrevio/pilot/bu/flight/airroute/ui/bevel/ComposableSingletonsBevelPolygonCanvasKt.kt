/*
 * Keeps two parameterless composable lambdas, each drawing one resource icon; as object properties
 * each is created once, and the same instance is returned on every read.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.bevel

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.reebot.unigcs.R

// Shared, capture-free icon lambdas of the bevel polygon canvas.
object ComposableSingletonsBevelPolygonCanvasKt {
    /**
     * A null content description leaves the icon without a label for accessibility services.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_map_clean),
            contentDescription = null
        )
    }
    internal val `lambda-2`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_air_route_delete),
            contentDescription = null
        )
    }
}
