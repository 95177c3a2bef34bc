/*
 * Holds four reusable composable slots, each drawing one toolbar icon from a drawable resource,
 * which callers pass wherever a no-argument composable content lambda is expected. Because they
 * are mutable vars, reassigning one changes the icon for every later composition that reads it.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.survey

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.reebot.unigcs.R

/** Shared icon content for the survey route edit toolbar. */
object ComposableSingletonsSurveyRouteEditKt {
    /**
     * The null contentDescription means screen readers get no label from the icon itself.
     */
    internal var lambda_1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_route_save),
            contentDescription = null
        )
    }

    internal var lambda_2: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_route_abandon),
            contentDescription = null
        )
    }

    internal var lambda_3: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_map_clean),
            contentDescription = null
        )
    }

    internal var lambda_4: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_air_route_delete),
            contentDescription = null
        )
    }
}
